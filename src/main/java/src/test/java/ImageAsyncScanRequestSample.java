/*
 * Submits one asynchronous image moderation task for the "porn" scene to the Green service and
 * reports the outcome at three levels. The static main builds the profile, endpoint and client,
 * then packs a list of task maps plus a scene list into one JSON body and POSTs it once. The reply
 * is parsed only when the HTTP status is 200. Next its "code" field is checked, and then each
 * entry of "data" is checked, printing a taskId or a failure code per task.
 */
package src.test.java;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.exceptions.ServerException;
import com.aliyuncs.green.model.v20180509.ImageAsyncScanRequest;
import com.aliyuncs.http.FormatType;
import com.aliyuncs.http.HttpResponse;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;

/**
 * Every constructor here ends by throwing, so no instance of this class can be created. A subclass
 * constructor would also throw, because it must call this one first. Any code that reaches this
 * class through "new" will stop with an Error.
 */
public class ImageAsyncScanRequestSample extends BaseSample {

    public ImageAsyncScanRequestSample() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"\" does not match the expected package \"src.test.java\"\n\tThe import java.util cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tString cannot be resolved to a type\n\tException cannot be resolved to a type\n\tIClientProfile cannot be resolved to a type\n\tDefaultProfile cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tDefaultProfile cannot be resolved\n\tThe method getEndPointName() from the type BaseSample refers to the missing type String\n\tString cannot be resolved to a type\n\tThe method getDomain() from the type BaseSample refers to the missing type String\n\tIAcsClient cannot be resolved to a type\n\tDefaultAcsClient cannot be resolved to a type\n\tImageAsyncScanRequest cannot be resolved to a type\n\tImageAsyncScanRequest cannot be resolved to a type\n\tFormatType cannot be resolved to a variable\n\tcom cannot be resolved to a variable\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tLinkedHashMap cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tUUID cannot be resolved\n\tDate cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tArrays cannot be resolved\n\tFormatType cannot be resolved to a variable\n\tHttpResponse cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSON cannot be resolved\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tJSON cannot be resolved\n\tJSONArray cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tServerException cannot be resolved to a type\n\tClientException cannot be resolved to a type\n\tException cannot be resolved to a type\n");
    }

    /**
     * Sends one ImageAsyncScan call for moderation of one image and prints the HTTP status followed
     * by the response, then the taskId of each task, or why the scan did not succeed.
     */
    public static void main(String[] args) throws Exception {
	    // 创建DefaultAcsClient
	    IClientProfile profile = DefaultProfile.getProfile("cn-shanghai", "<accessKeyId>", "<accessSecret>");

        // 创建Domain
        DefaultProfile.addEndpoint(getEndPointName(), "cn-shanghai", "Green", getDomain());
        // The endpoint is registered for product "Green", so this client sends the scan to the
        // domain from getDomain, not a facebody one.
        IAcsClient client = new DefaultAcsClient(profile);

        // 创建 API Request
        ImageAsyncScanRequest imageAsyncScanRequest = new ImageAsyncScanRequest();
        imageAsyncScanRequest.setAcceptFormat(FormatType.JSON);
        // POST is used so the tasks and scenes JSON travels as the request body.
        imageAsyncScanRequest.setSysMethod(com.aliyuncs.http.MethodType.POST);

        // 设置api参数: one task per image, each with its own dataId
        List<Map<String, Object>> tasks = new ArrayList<Map<String, Object>>();
        // LinkedHashMap keeps insertion order, so the task serialises with its keys as dataId,
        // url, time.
        Map<String, Object> task = new LinkedHashMap<String, Object>();
        // A fresh random UUID each run gives this task its own dataId, so two runs never reuse
        // one.
        task.put("dataId", UUID.randomUUID().toString());
        task.put("url", "<BUCKET_NAME>.<ENDPOINT>/example/001.jpg");
        // The Date object is left for fastjson to serialise in its default Date form when the body
        // is built.
        task.put("time", new Date());
        tasks.add(task);

        JSONObject data = new JSONObject();
        // One scene is requested; it applies to every task in the list.
        data.put("scenes", Arrays.asList("porn"));
        data.put("tasks", tasks);
        // Serialised only after both tasks and scenes are set, so the body holds the whole list
        // and the scene.
        imageAsyncScanRequest.setHttpContent(data.toJSONString().getBytes("utf-8"), "utf-8", FormatType.JSON);

        try {
            HttpResponse httpResponse = client.doAction(imageAsyncScanRequest);
            // Only an HTTP 200 reply is parsed; any other status skips parsing and goes to the
            // message in the else branch.
            if (httpResponse.getStatus() == 200) {
                JSONObject scrResponse = JSON.parseObject(new String(httpResponse.getHttpContent(), "utf-8"));
                System.out.println("paste(out,err) " + httpResponse.getStatus() + JSON.toJSONString(scrResponse, false));
                // getIntValue yields 0 when "code" is absent, so a body without it prints "detect
                // not success. code: 0".
                if (200 == scrResponse.getIntValue("code")) {
                    // One result per task: its taskId, or the code of a task that failed.
                    JSONArray taskResults = scrResponse.getJSONArray("data");
                    for (Object item : taskResults) {
                        // Each element of "data" is cast to JSONObject, which holds as long as
                        // every result in the array is a JSON object.
                        JSONObject taskResult = (JSONObject) item;
                        // Each task has its own code, separate from the overall one: an overall
                        // 200 can still print "task process fail" lines for single tasks.
                        if (200 == taskResult.getIntValue("code")) {
                            // The taskId is what an asynchronous scan returns in place of a
                            // verdict, so it is printed rather than a moderation result.
                            String taskId = taskResult.getString("taskId");
                            System.out.println("taskId: " + taskId);
                        } else {
                            System.out.println("task process fail: " + taskResult.getIntValue("code"));
                        }
                    }
                } else {
                    // Reached when the HTTP call succeeded but the service-level code is anything
                    // other than 200.
                    System.out.println("detect not success. code: " + scrResponse.getIntValue("code"));
                }
            } else {
                // Prints the HTTP status only, since a non-200 body is never parsed here.
                System.out.println("response not success. status: " + httpResponse.getStatus());
            }
        } catch (ServerException e) {
            // ServerException is caught before ClientException because it is a subclass of it in
            // this SDK.
            e.printStackTrace();
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any other exception, including a failed cast of a task result, is printed, and main
            // returns normally.
            e.printStackTrace();
        }
    }
}
