/*
 * Robolectric tests of the app's okdownload listeners against a real HTTP server on localhost that
 * serves the same 100,000 pseudo-random bytes for any path under /files/. The listeners post
 * DownLoadingEvent and DownLoadCompleteEvent on the default EventBus; this test subscribes to both
 * and collects them in one list. setUp must run before any task: it starts the server, makes a
 * temp directory with registered free space, installs the OkDownload singleton and registers the
 * subscriber, and tearDown unregisters it and stops the server. The tests check progress events
 * followed by completion with the file's bytes intact, a single completion event for a batch of
 * two, and an error toast with no events for a missing file.
 */
package com.telvoro.base.utils.down;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.sun.net.httpserver.HttpServer;
import com.telvoro.base.event.DownLoadCompleteEvent;
import com.telvoro.base.event.DownLoadingEvent;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled from a Random seeded with 7, so every run serves the same bytes and the saved file
     * can be compared with them.
     */
    private final byte[] content = new byte[100_000];
    {
        new Random(7).nextBytes(content);
    }
    /**
     * Copy-on-write because subscribers can be called on download threads while the test thread
     * reads the list.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // a file server on localhost; paths outside /files/ answer 404
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", ex -> {
            // answers "Range: bytes=a-[b]" with 206 and Content-Range, as file servers do
            String range = ex.getRequestHeaders().getFirst("Range");
            // "bytes=" is six characters, so substring(6) leaves "a-b"; for "bytes=100-" split
            // drops the empty tail, giving ["100"], and to becomes 99999.
            String[] r = range == null ? new String[]{"0"} : range.substring(6).split("-");
            int from = Integer.parseInt(r[0]), to = r.length > 1 ? Integer.parseInt(r[1]) : content.length - 1;
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
            // A Range request gets 206 and exactly to - from + 1 bytes, 99900 in the example
            // above; no Range gets the whole file with 200.
            ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
            ex.getResponseBody().write(content, from, to - from + 1);
            ex.close();
        });
        server.start();
        // The server was bound to port 0, so the system picked a free port, which is read back
        // here.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        dir = Files.createTempDirectory("down").toFile();
        // Reports 1000 blocks, all free and available, for the directory.
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000); // free space okdownload checks before writing
        // what OkDownloadProvider does at app start (the provider does not run here)
        try {
            // The singleton can only be set once per process, so when an earlier test already set
            // it the exception is ignored and that instance is kept.
            OkDownload.setSingletonInstance(new OkDownload.Builder(app).build());
        } catch (IllegalArgumentException alreadySet) {
        }
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this test instance from receiving events posted in the next test.
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onLoading(DownLoadingEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onComplete(DownLoadCompleteEvent e) {
        events.add(e);
    }

    /** onUiThread false: callbacks on the download thread (the test's main looper runs only when idled, so
     *  callbacks posted to it would read the task's progress late) */
    private DownloadTask task(String path, String name, boolean onUiThread) {
        // An interval of 0 lets every progress callback through instead of throttling them, so the
        // final progress event is not dropped.
        return new DownloadTask.Builder(base + path, dir).setFilename(name).setMinIntervalMillisCallbackProcess(0)
                .setAutoCallbackToUIThread(onUiThread).build();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void downloadPostsProgressAndCompletion() throws Exception {
        task("/files/a.mp3", "a.mp3", false).enqueue(new DownloadListenerListenQueue());
        // Completion events are matched with equals, by file name.
        await(() -> events.contains(new DownLoadCompleteEvent("a.mp3")));
        assertTrue(events.get(0) instanceof DownLoadingEvent);
        // The event just before completion must be the 100 percent progress event for a.mp3.
        assertEquals(new DownLoadingEvent(100f, "a.mp3"), events.get(events.size() - 2));
        assertArrayEquals(content, Files.readAllBytes(new File(dir, "a.mp3").toPath()));
    }

    @Test
    public void batchCompletesOnceWhenAllTasksEnded() throws Exception {
        // The batch listener gets the task count, 2, and must post one completion event for both
        // tasks together.
        DownloadTask.enqueue(new DownloadTask[]{task("/files/1.mp4", "1.mp4", true), task("/files/2.mp4", "2.mp4", true)},
                new DownloadListenerQueue(2));
        await(() -> !events.isEmpty());
        // Waits a little longer and idles again, so a late second completion would be counted
        // before the size check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof DownLoadCompleteEvent);
        assertTrue(new File(dir, "1.mp4").length() == content.length && new File(dir, "2.mp4").length() == content.length);
    }

    @Test
    public void failedDownloadShowsError() throws Exception {
        // A path outside /files/ answers 404, which must show the error toast and post no events.
        task("/missing.mp3", "m.mp3", true).enqueue(new DownloadListenerListenQueue());
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast's text is read from its android.R.id.message view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("下载错误", text.getText().toString());
        assertTrue(events.isEmpty());
    }
}
