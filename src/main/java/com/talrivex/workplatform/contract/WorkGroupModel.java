package com.talrivex.workplatform.contract;

/** The same queries as {@link WorkGroupApiModel}, as WorkPlatformModel names them. */
public interface WorkGroupModel extends WorkGroupApiModel {
}
