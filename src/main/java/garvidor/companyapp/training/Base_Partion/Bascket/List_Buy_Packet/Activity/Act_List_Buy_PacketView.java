package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;

/**
 * Callbacks of the basket check, all on the main thread.
 */
public interface Act_List_Buy_PacketView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Get_CheckPacket_Response(Ser_Check_BascketList response);

    void onCheckPacketServerFailure(Ser_Check_BascketList response);
}
