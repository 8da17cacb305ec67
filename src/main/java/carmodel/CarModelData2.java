package carmodel;

import java.io.Serializable;

/**
 * The car picked step by step for a customer car: brand (ChooseBrandActivity), then model/platform and
 * style (ChooseCarInformationActivity). Handed back under "CHOOSE_CAR_INFORMATION" to NewCustomerCarActivity.
 */
public class CarModelData2 implements Serializable {
    public int brandId;
    public String brandName = "";
    public int modelId;
    public String modelName = "";
    public int styleId;
    public String styleName = "";
}
