/*
 * Empty class whose bare companion object can take extension members.
 */
package app.signup.topic

class SignUpTopicSelectArgsHolder {

    companion object

}
