/*
 * Stand-in: no published aliyun-java-sdk-facebody version has this request; see FacebodyRequest.
 */
package com.aliyuncs.facebody.model.v20191230;

/** The facebody call AddGroups. */
public class AddGroupsRequest extends FacebodyRequest {

    public AddGroupsRequest() {
        super("AddGroups");
    }
}
