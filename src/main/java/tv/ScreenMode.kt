package tv

/**
 * The screen modes PlayerStateAction (cases 10 to 15) writes into its state: the main page, the
 * management page and the creation form; GroupSheetContent adds the page of one group.
 */
enum class ScreenMode { MAIN, MANAGE, CREATE, DETAIL }
