/*
 * Entity implementing IEntity that carries a service status string and notice text.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.IEntity;

public class ServiceCloseResult implements IEntity
{
    public String service_status;
    public String notice;
}
