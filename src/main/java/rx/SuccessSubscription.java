package rx;

/** The subscription handed to a SuccessObserver when a single-value request starts (no members are called). */
public interface SuccessSubscription {
}
