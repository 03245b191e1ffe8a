/*
 * Sends one DeleteGroups call to the facebody service in region cn-shanghai and prints the reply.
 * An endpoint is registered through BaseSample helpers, a client is built from the profile, and a
 * POST request lists the names to delete in a JSON body before the status and reply are printed.
 */
package src.test.java;

import java.util.Arrays;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.exceptions.ServerException;
import com.aliyuncs.facebody.model.v20191230.DeleteGroupsRequest;
import com.aliyuncs.http.FormatType;
import com.aliyuncs.http.HttpResponse;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;

public class FaceDeleteGroupsRequestSample extends BaseSample {
    public static void main(String[] args) throws Exception{
	    // 创建DefaultAcsClient
	    IClientProfile profile = DefaultProfile.getProfile("cn-shanghai", "<accessKeyId>", "<accessSecret>");

        // 创建Domain
        DefaultProfile.addEndpoint(getEndPointName(), "cn-shanghai", "facebody", getDomain());
        IAcsClient client = new DefaultAcsClient(profile);

        // 创建 API Request
        DeleteGroupsRequest request = new DeleteGroupsRequest();
        request.setAcceptFormat(FormatType.JSON);
        request.setSysMethod(com.aliyuncs.http.MethodType.POST);

        // 设置api参数
        JSONObject params = new JSONObject();
        // ExposeDbNames is the only parameter; it serialises as a two-element JSON array in the
        // order given.
        params.put("ExposeDbNames", Arrays.asList(new String[]{"<DBNAME_1>","<DBNAME_2>"}));
        request.setHttpContent(params.toJSONString().getBytes("utf-8"), "utf-8", FormatType.JSON);

        // Each catch only prints the stack trace, so a failed call still lets main return normally
        // instead of ending with an exception.
        try {
            HttpResponse httpResponse = client.doAction(request);

            JSONObject responseInJson =  JSON.parseObject(new String(httpResponse.getHttpContent(), "utf-8"));
            System.out.println("paste(out,err) " + httpResponse.getStatus() + JSON.toJSONString(responseInJson, false));
        } catch (ServerException e) {
            e.printStackTrace();
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
