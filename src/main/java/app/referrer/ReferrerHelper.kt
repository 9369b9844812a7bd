/*
 * Declares an empty class with no members.
 */
package app.referrer

class ReferrerHelper
