// Stand-in for the Getui push SDK (vendor SDK, not served): a notification that arrived or was tapped.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
