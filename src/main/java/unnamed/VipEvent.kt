package unnamed

/** Posted on EventBus when the user's VIP state changes, so screens refresh their VIP banners. */
class VipEvent
