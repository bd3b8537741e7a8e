// Stand-in for the Getui push SDK (vendor SDK, not served): the answer to a command.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
