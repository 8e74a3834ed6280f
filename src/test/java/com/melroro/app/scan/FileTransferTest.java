package com.melroro.app.scan;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void sanitizeKeepsOnlyASafeLastNameSegment() {
        FileNameUtil util = FileNameUtil.INSTANCE;
        assertEquals("c.txt", util.sanitize("a/b\\c.txt"));
        assertEquals("a_b_c_.pdf", util.sanitize(" a:b*c\u0001.pdf "));
        assertEquals("bashrc", util.sanitize("..bashrc"));
        assertEquals("received_file", util.sanitize(" ... "));
        String longName = "x".repeat(250) + ".txt";
        assertEquals(longName.substring(54), util.sanitize(longName));
    }

    @Test
    public void uniqueTargetNumbersTakenNamesBeforeTheExtension() throws Exception {
        File dir = folder.getRoot();
        assertEquals("r.pdf", FileNameUtil.INSTANCE.uniqueTarget(dir, "r.pdf").getName());
        new File(dir, "r.pdf").createNewFile();
        new File(dir, "r(1).pdf").createNewFile();
        assertEquals("r(2).pdf", FileNameUtil.INSTANCE.uniqueTarget(dir, "r.pdf").getName());
        new File(dir, "name.").createNewFile();
        assertEquals("name.(1)", FileNameUtil.INSTANCE.uniqueTarget(dir, "name.").getName());
    }

    @Test
    public void mimeTypesComeFromTheExtensionAndShareTheirGroup() {
        FileTransfer transfer = FileTransfer.INSTANCE;
        assertEquals("application/pdf", transfer.mimeType("A.PDF"));
        assertEquals("application/octet-stream", transfer.mimeType("noext"));
        assertEquals("application/octet-stream", transfer.mimeType("pdf."));
        assertEquals("image/png", transfer.commonMimeType(Arrays.asList("a.png", "b.png")));
        assertEquals("image/*", transfer.commonMimeType(Arrays.asList("a.png", "b.jpg")));
        assertEquals("*/*", transfer.commonMimeType(Arrays.asList("a.png", "b.pdf")));
        assertEquals("*/*", transfer.commonMimeType(Arrays.asList("a.pdf", "b.zzz")));
    }
}
