/*
 * Maps the "workdynamic" group name to its group class inside a map the caller supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleworkdynamic implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A null map makes this put throw a NullPointerException.
    routes.put("workdynamic", ARouter$$Group$$workdynamic.class);
  }
}
