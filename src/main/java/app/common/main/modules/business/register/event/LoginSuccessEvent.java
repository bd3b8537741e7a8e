package app.common.main.modules.business.register.event;

/**
 * Posted on the EventBus after a login succeeds, so that the open login screens close.
 */
public class LoginSuccessEvent {
}
