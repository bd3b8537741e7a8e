package app.shared.android.common.feature.home.event;

/**
 * EventBus event: the current store changed, so the home tab reloads its data.
 */
public class HomeRefreshEvent {
}
