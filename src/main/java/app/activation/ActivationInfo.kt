package app.activation

/**
 * The device registration kept as JSON under REGISTER_ACTIVATION; its token signs the engine's
 * requests when no TOKEN is stored.
 */
class ActivationInfo {
    var token: String? = null
}
