// Stand-in for the umeng push SDK's UHandler (not the real SDK): the type PushAgent takes for its
// message and notification-click handlers. The stand-in delivers no message, so it names no method.
package com.umeng.message;

public interface UHandler {
}
