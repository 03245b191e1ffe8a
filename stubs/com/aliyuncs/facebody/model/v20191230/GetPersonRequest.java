/*
 * Stand-in: no published aliyun-java-sdk-facebody version has this request; see FacebodyRequest.
 */
package com.aliyuncs.facebody.model.v20191230;

/** The facebody call GetPerson. */
public class GetPersonRequest extends FacebodyRequest {

    public GetPersonRequest() {
        super("GetPerson");
    }
}
