package garvidor.companyapp.training.Base_Partion.Discount;

import garvidor.companyapp.training.Base_Partion.Discount.models.Ser_Discount;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;

/**
 * Callbacks the presenter invokes on the main thread. The delete callbacks are keyed by the row's
 * discount uuid, since other deletes may have moved the row.
 */
public interface DiscountListView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Get_Data(Ser_Discount response);

    void onServerFailure(Ser_Discount response);

    void showWaitDelete(String messageId);

    void removeWaitDelete(String messageId);

    void onFailureDelete(String appErrorMessage);

    void ResponseDelete(Ser_Message_Store response, String messageId);

    void onServerFailureDelete(Ser_Message_Store response);
}
