/*
 * Checks under Robolectric that every file in the layout resource folder inflates with the app
 * theme, and that each layout named in the data-binding mapper source gives a binding whose view
 * fields are all set. Both tests gather failures in a list and compare it with an empty list at
 * the end, so one run reports every broken layout instead of stopping at the first. Each test also
 * asserts a minimum count, so an empty folder or mapper cannot pass.
 */
package com.cynodex.youshiyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates, and every layout the data-binding mapper names binds with all its views. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Inflating through a ContextThemeWrapper with AppTheme lets layouts resolve theme attributes
     * the same way the app's screens would.
     */
    private final LayoutInflater mInflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> lFailed = new ArrayList<>();
        // The path is relative to the runner's working directory. list() gives bare file names, so
        // stripping .xml leaves the field name looked up on R.layout.
        String[] lFiles = new java.io.File("src/main/res/layout").list();
        for (String lFile : lFiles) {
            String lName = lFile.replace(".xml", "");
            try {
                // A parent is passed with attachToRoot false so the root's layout params are
                // resolved without the view being added. Only RuntimeException is collected; a
                // name with no R.layout field throws NoSuchFieldException, which fails the whole
                // test.
                mInflater.inflate(R.layout.class.getField(lName).getInt(null), new FrameLayout(mInflater.getContext()), false);
            } catch (RuntimeException e) {
                lFailed.add(lName + ": " + e);
            }
        }
        // Keeps a short or wrong listing from passing just because nothing failed.
        assertTrue(lFiles.length > 250);
        assertEquals(new ArrayList<String>(), lFailed);
    }

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        String lMapper = new String(Files.readAllBytes(Paths.get(
                "src/main/java/android/databinding/DataBinderMapperImpl.java")), StandardCharsets.UTF_8);
        // Every R.layout.name occurrence in the mapper source counts, so a layout named twice
        // there is bound and checked twice.
        Matcher lLayouts = Pattern.compile("R\\.layout\\.(\\w+)").matcher(lMapper);
        List<String> lFailed = new ArrayList<>();
        int lCount = 0;
        while (lLayouts.find()) {
            String lName = lLayouts.group(1);
            int lId = R.layout.class.getField(lName).getInt(null);
            View lRoot = mInflater.inflate(lId, new FrameLayout(mInflater.getContext()), false);
            ViewDataBinding lBinding = DataBindingUtil.bind(lRoot);
            if (lBinding == null) {
                lFailed.add(lName + ": no binding");
                continue;
            }
            lCount++;
            // Walks from the generated class up to, but not including, ViewDataBinding, so view
            // fields declared in an intermediate binding class are checked too.
            for (Class<?> c = lBinding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field lField : c.getDeclaredFields()) {
                    // Static fields are skipped. A null instance View field means a view the
                    // binding expects was not found in the inflated tree.
                    if (View.class.isAssignableFrom(lField.getType()) && !Modifier.isStatic(lField.getModifiers())) {
                        lField.setAccessible(true);
                        if (lField.get(lBinding) == null) {
                            lFailed.add(lName + "." + lField.getName());
                        }
                    }
                }
            }
        }
        // Guards against the pattern matching too few layouts, for example if the mapper's format
        // changed.
        assertTrue(lCount > 100);
        assertEquals(new ArrayList<String>(), lFailed);
    }
}
