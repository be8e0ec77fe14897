/*
 * Adds one entry to the caller's route map, linking the "contacts" group name to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulecontacts implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Stores the class object, not an instance; any earlier "contacts" entry gets replaced.
    routes.put("contacts", ARouter$$Group$$contacts.class);
  }
}
