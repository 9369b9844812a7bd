// Stand-in for Firebase Dynamic Links' link data (not served here); the code reads none of it.
package com.google.firebase.dynamiclinks;

public class PendingDynamicLinkData {
}
