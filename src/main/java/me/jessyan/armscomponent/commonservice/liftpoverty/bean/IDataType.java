/*
 * Serializable items report their level through getType as town 0, village 1 or family 2.
 */
package me.jessyan.armscomponent.commonservice.liftpoverty.bean;

import java.io.Serializable;

public interface IDataType extends Serializable {
    int TYPE_TOWN = 0;
    int TYPE_VILLAGE = 1;
    int TYPE_FAMILY = 2;
    int getType();
}
