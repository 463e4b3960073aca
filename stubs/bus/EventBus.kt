// Stand-in for the app's event bus wrapper: it hands on to greenrobot's EventBus.
package bus

typealias EventBus = org.greenrobot.eventbus.EventBus
