package unnamed

/** App event asking for the love-us prompt. */
class LoveUsDialog : AppEvent()
