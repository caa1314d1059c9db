// Stand-in for the umeng feedback SDK's NotificationType (not the real SDK).
package com.umeng.fb;

public enum NotificationType {
    AlertDialog,
    Notification
}
