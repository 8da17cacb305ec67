package listener;

/**
 * Receives the action code of the button that was tapped on a work-order bottom bar
 * (ReceiverBottomView, WorkshopBottomView, ReceiptBottomView).
 */
public interface BottomViewListener {
    void bottomViewButtonDidClick(int action);
}
