package unnamed

/** App event asking for the coins-low prompt. */
class CoinLowDialog : AppEvent()
