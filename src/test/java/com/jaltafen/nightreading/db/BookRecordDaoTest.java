/*
 * Exercises the book record DAO from AppDatabase. An unknown book id gives null, and a saved
 * chapter and page read back unchanged. observeRecord emits the current row and emits again after
 * a later save for the same id. Reads and writes go through offMain, while the observer subscribes
 * on the RxJava io scheduler and the test blocks on awaitCount.
 */
package com.jaltafen.nightreading.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.jaltafen.nightreading.bean.BookRecordBean;

import io.reactivex.subscribers.TestSubscriber;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookRecordDaoTest {

    /**
     * Fills in only the book id, chapter and page position; every other field keeps its default.
     */
    private static BookRecordBean record(String bookId, int chapter, int pagePos) {
        BookRecordBean bean = new BookRecordBean();
        bean.setBookId(bookId);
        bean.setChapter(chapter);
        bean.setPagePos(pagePos);
        return bean;
    }

    /** Room refuses the main thread, so the store is used from a worker as the reader does. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        // Each call uses a new single-thread executor. get gives up after 10 s, so a hung query
        // fails the test instead of blocking it.
        return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void savedPositionComesBackAndIsObserved() throws Exception {
        final BookRecordDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).bookRecordDao();
        assertNull(offMain(() -> dao.getRecord("7")));

        offMain(() -> { dao.saveRecords(record("7", 3, 12)); return null; });
        BookRecordBean loaded = offMain(() -> dao.getRecord("7"));
        assertEquals(3, loaded.getChapter());
        assertEquals(12, loaded.getPagePos());

        // test() subscribes at once, and awaitCount(1) blocks until the first emission, which
        // holds the row saved above.
        TestSubscriber<BookRecordBean> observer = dao.observeRecord("7").subscribeOn(io.reactivex.schedulers.Schedulers.io()).test();
        observer.awaitCount(1);
        assertEquals(12, observer.values().get(0).getPagePos());

        // A second save for the same book replaces its row and is emitted again.
        offMain(() -> { dao.saveRecords(record("7", 4, 0)); return null; });
        // Passes only if the second save, chapter 4 and page 0, makes the flowable emit a second
        // value.
        observer.awaitCount(2);
        assertEquals(4, observer.values().get(1).getChapter());
        assertEquals(4, offMain(() -> dao.getRecord("7")).getChapter());
        observer.dispose();
    }
}
