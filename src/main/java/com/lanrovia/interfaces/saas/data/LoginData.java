/*
 * Login request carrying one push client id; the declared -1 default is always replaced by the
 * constructor's value, since field initializers run first.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class LoginData extends BaseData
{
    public LoginData(int cid){
        this.cid = cid;
    }
    /**
     * 个推的cid
     */
    public int cid = -1;
}

/*
params:{   cid:3214
        }
*/
