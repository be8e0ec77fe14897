/*
 * Registers the "liftpoverty" group name against its group class in a map the caller owns.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleliftpoverty implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only the class is stored here, so nothing in that group is created yet.
    routes.put("liftpoverty", ARouter$$Group$$liftpoverty.class);
  }
}
