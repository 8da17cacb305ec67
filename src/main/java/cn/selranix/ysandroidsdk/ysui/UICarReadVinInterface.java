/*
 * Abstract contract for a VIN screen: Init takes a title and check type and returns a boolean,
 * SetReadVin supplies a VIN and GetVin returns one.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UICarReadVinInterface extends UIBaseInterface {

    public abstract boolean Init(String title, long checkType);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void SetReadVin(String vin);

    public abstract String GetVin();
}
