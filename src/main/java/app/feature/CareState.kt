package app.feature

/** other/bci: the server's care state of the account; the app reads nothing from it. */
class CareState
