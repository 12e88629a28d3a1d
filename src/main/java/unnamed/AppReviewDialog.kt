package unnamed

/** App event asking for the app-review prompt. */
class AppReviewDialog : AppEvent()
