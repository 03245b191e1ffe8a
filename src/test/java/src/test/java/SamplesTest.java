package src.test.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import cloud.StandInService;

/**
 * Runs each sample's own main against the stand-in service on a free port, as its README run
 * does, and reads what it printed.
 */
public class SamplesTest {

    /**
     * A new server per test, and with it a new StandInService, so no group, person or face carries
     * over from one test to the next.
     */
    private HttpServer server;
    /**
     * Standard error of the last run that returned normally; a run whose main throws leaves the
     * previous value here.
     */
    private String err;

    @Before
    public void startService() throws Exception {
        // Port 0 lets the system pick a free port, so a test never clashes with something already
        // listening.
        server = StandInService.start(0);
        // This must follow start, because the port is known only once the server is bound;
        // BaseSample.getDomain reads this property.
        System.setProperty("domain", "127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /** Runs the sample's main and returns what it printed to standard out; keeps standard error. */
    private String run(Class<?> sample) throws Exception {
        PrintStream out = System.out, error = System.err;
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
        ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
        // Both streams are swapped before the sample runs and restored in finally, so a sample
        // that throws can't leave later output captured.
        System.setOut(new PrintStream(outBytes, true, "utf-8"));
        System.setErr(new PrintStream(errBytes, true, "utf-8"));
        try {
            // The cast passes the empty array as main's single argument instead of letting
            // reflection spread it as varargs; an exception thrown inside main arrives wrapped in
            // InvocationTargetException.
            sample.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(error);
        }
        err = errBytes.toString("utf-8");
        // Trimming drops the final line break, so a one-line print compares as exactly that line.
        return outBytes.toString("utf-8").trim();
    }

    /** Runs a sample that prints "paste(out,err) " + status + JSON; checks status, returns JSON. */
    private JSONObject answer(Class<?> sample, int status) throws Exception {
        String line = run(sample);
        // The status is followed directly by the JSON with no space, e.g. "paste(out,err)
        // 200{"code":200,...}", and the JSON is cut from the first brace; on failure the printed
        // line is the assertion message.
        assertTrue(line, line.startsWith("paste(out,err) " + status + "{"));
        return JSON.parseObject(line.substring(line.indexOf('{')));
    }

    /** Sends one facebody call to the stand-in, for state that no sample makes. */
    private void call(String action, String body) throws Exception {
        // Only the action goes in the query; the body is the JSON that StandInService parses.
        URL url = new URL("http://" + System.getProperty("domain") + "/?Action=" + action);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes("utf-8"));
        }
        // The server sends the answer's code as the HTTP status, so 200 means the action was known
        // and succeeded.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void addFacesAnswersTheDbsNextIdsAndDeleteFacesRemovesThoseThatExist() throws Exception {
        JSONObject face = answer(FaceAddFaceRequestSample.class, 200).getJSONArray("data").getJSONObject(0);
        // Face ids count up per DbName and are never reused: the first AddFaces gives "1" and the
        // second gives "2".
        assertEquals("1", face.getString("Id"));
        assertEquals("<BUCKET_NAME>.<ENDPOINT>/example/001.jpg", face.getString("ImageURL"));
        face = answer(FaceAddFaceRequestSample.class, 200).getJSONArray("data").getJSONObject(0);
        assertEquals("2", face.getString("Id"));
        // The first delete removes both faces and lists their ids; the second finds neither and
        // answers an empty list.
        assertEquals("[\"1\",\"2\"]", answer(FaceDeleteFaceRequestSample.class, 200).getString("data"));
        assertEquals("[]", answer(FaceDeleteFaceRequestSample.class, 200).getString("data"));
    }

    @Test
    public void addGroupsRecordsTheGroupAndGetGroupsListsIt() throws Exception {
        JSONObject group = answer(FaceAddGroupsRequestSample.class, 200).getJSONObject("data");
        assertEquals("<EXPOSE_DBNAME>", group.getString("ExposeDbName"));
        assertEquals("[\"facebody_1\",\"facebody_2\"]", group.getString("Dbs"));
        // GetGroups lists every group recorded on this server, here only the one just added.
        assertEquals("[" + group + "]", answer(FaceGetGroupsRequestSample.class, 200).getString("data"));
    }

    @Test
    public void deleteGroupsRemovesOnlyTheNamedGroupsThatExist() throws Exception {
        // Adds a group that the delete sample names, so the delete has one to remove; the sample's
        // own group is not among the names and stays.
        call("AddGroups", "{\"Dbs\":[\"facebody_1\"],\"ExposeDbName\":\"<DBNAME_1>\"}");
        answer(FaceAddGroupsRequestSample.class, 200);
        assertEquals("[\"<DBNAME_1>\"]", answer(FaceDeleteGroupsRequestSample.class, 200).getString("data"));
        // Run again, the named group is already gone, so nothing is removed.
        assertEquals("[]", answer(FaceDeleteGroupsRequestSample.class, 200).getString("data"));
    }

    @Test
    public void addPersonRecordsThePersonAndDeletePersonAnswersIt() throws Exception {
        JSONObject person = answer(FaceAddPersonRequestSample.class, 200).getJSONArray("data").getJSONObject(0);
        assertEquals("<PERSON_ID>", person.getString("PersonId"));
        assertEquals("<PERSON_NAME>", person.getString("PersonName"));
        assertEquals("facebody_1", person.getString("DbName"));
        // DeletePerson answers the record it removed, which equals what AddPerson returned.
        assertEquals(person, answer(FaceDeletePersonRequestSample.class, 200).getJSONObject("data"));
    }

    @Test
    public void getPersonAndGetPersonsAnswerThePersonAndSetPersonRenamesIt() throws Exception {
        JSONObject person = answer(FaceAddPersonRequestSample.class, 200).getJSONArray("data").getJSONObject(0);
        assertEquals(person, answer(FaceGetPersonRequestSample.class, 200).getJSONObject("data"));
        assertEquals("[" + person + "]", answer(FaceGetPersonsRequestSample.class, 200).getString("data"));
        // Only the expected copy changes here; SetPerson must answer the stored record with the
        // new name, and the GetPerson after it shows the change was kept, not merely echoed.
        person.put("PersonName", "<NEW_PERSON_NAME>");
        assertEquals(person, answer(FaceSetPersonRequestSample.class, 200).getJSONObject("data"));
        assertEquals(person, answer(FaceGetPersonRequestSample.class, 200).getJSONObject("data"));
    }

    @Test
    public void imageAsyncScanPrintsATaskIdForEachTask() throws Exception {
        // \R splits on any line break, so the check holds whatever line ending the sample prints.
        String[] lines = run(ImageAsyncScanRequestSample.class).split("\\R");
        assertTrue(lines[0], lines[0].startsWith("paste(out,err) 200{"));
        JSONObject task = JSON.parseObject(lines[0].substring(lines[0].indexOf('{')))
                .getJSONArray("data").getJSONObject(0);
        assertEquals("<BUCKET_NAME>.<ENDPOINT>/example/001.jpg", task.getString("url"));
        // Exactly the answer line plus one taskId line for the single task; the id is random, so
        // it is compared with the one in the answer.
        assertEquals(2, lines.length);
        assertEquals("taskId: " + task.getString("taskId"), lines[1]);
    }

    @Test
    public void aPersonThatIsNotThereAnswers404NamingIt() throws Exception {
        // A fresh server holds no persons, so DeletePerson answers 404 with "no person " followed
        // by the id.
        assertTrue(answer(FaceDeletePersonRequestSample.class, 404).getString("msg").contains("<PERSON_ID>"));
    }

    @Test
    public void withNoServiceListeningTheSamplePrintsTheClientExceptionAndReturns() throws Exception {
        // With the server stopped the connection fails; main must still return normally, or invoke
        // would throw and fail the test, and standard out stays empty.
        server.stop(0);
        assertEquals("", run(FaceAddGroupsRequestSample.class));
        assertTrue(err, err.contains("com.aliyuncs.exceptions.ClientException"));
    }
}
