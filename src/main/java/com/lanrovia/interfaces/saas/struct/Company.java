/*
 * Serializable company record; serializing a non-empty role_list also requires each Role object to
 * be serializable.
 */
package com.lanrovia.interfaces.saas.struct;

import com.lanrovia.interfaces.info.CompanyInfo.Role;

import java.io.Serializable;
import java.util.List;

public class Company implements Serializable {
   public String name;
   public int cid;
   public int auth_type;
   public List<Role> role_list;
   public int vip_grade;
   public String vip_grade_name;
}
