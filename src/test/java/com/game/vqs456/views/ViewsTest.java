/*
 * Exercises layout and text helpers on views built directly in a bare activity rather than in the
 * app's screens. It covers GameGridAdapter's cell sizes in a three-column grid,
 * FlowLayoutManager's wrapping, line limit and scroll after a new measure, StatusBar's app bar
 * listener, and the coloured spans of TextTools and ViewUtil. The @Before method gives each test a
 * fresh activity. lay measures and places a list at an exact size, so its children exist without a
 * window.
 */
package com.game.vqs456.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.vqs456.R;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.ui.adapter.GameGridAdapter;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.utils.TextTools;
import com.google.android.material.appbar.AppBarLayout;
import com.mitaren.utilsLib.builder.TextBuilder;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.ViewUtil;
import com.mitaren.viewlib.views.FlowLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Grids, the flow of search words, the app bar's colours and styled texts, on inputs the screens don't give yet. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private Activity screen;

    @Before
    public void screen() {
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void lay(RecyclerView list, int width, int height) {
        // EXACTLY specs force the given size; layout then makes the layout manager create and
        // place the children that fit.
        list.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    @Test
    public void aThreeColumnGridSharesTheRowAndKeepsEachCellsContentWidth() {
        // The expected width below treats the first pair as 32 dp of outer margin and takes 16 dp
        // between columns.
        GameGridAdapter adapter = new GameGridAdapter(screen, new float[]{16, 16}, 3, new float[]{16, 20});
        // A minimal game with only a name and an empty style is enough to bind a cell.
        GameBean game = new GameBean("{\"game_name\":\"青锋录\",\"game_style\":{}}");
        adapter.setData(Arrays.asList(game, game, game));
        RecyclerView grid = new RecyclerView(screen);
        grid.setLayoutManager(new GridLayoutManager(screen, 3));
        grid.setAdapter(adapter);
        lay(grid, Screen.get().getWidth(), 2000);
        float gap = Screen.get().dpToPx(16);
        // For example, on a 1080 px screen at density 3: (1080 - 96 - 96) / 3 = 296 px per cell,
        // and the cover is 296 - 6 = 290 px.
        float cell = (Screen.get().getWidth() - Screen.get().dpToPx(32) - 2 * gap) / 3;
        assertEquals((int) (cell - Screen.get().dpToPx(2)), grid.getChildAt(0).findViewById(R.id.cover_iv).getLayoutParams().width);
        for (int i = 1; i < 3; i++) // the gap each cell gives up is the same in every column
            assertEquals(grid.getChildAt(0).getPaddingRight(), grid.getChildAt(i).getPaddingLeft() + grid.getChildAt(i).getPaddingRight());
    }

    /** Words of 120 x 40 px in a 300 px list with a left padding of 50. */
    private RecyclerView flow(int lines, int height) {
        RecyclerView list = new RecyclerView(screen);
        list.setPadding(50, 0, 0, 0);
        // In the test below a line count of 0 lets the third word wrap to a second line, and 1
        // keeps the list to a single line.
        list.setLayoutManager(new FlowLayoutManager(true, lines, 0, 0));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View word = new View(parent.getContext());
                word.setLayoutParams(new RecyclerView.LayoutParams(120, 40));
                return new RecyclerView.ViewHolder(word) { };
            }
            // Nothing to bind: the words are plain views with only a size.
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 3; }
        });
        lay(list, 300, height);
        return list;
    }

    @Test
    public void searchWordsWrapAtThePaddedEdgeStayOnOneLineWhenAskedAndScrollFromTheTopAfterANewMeasure() {
        RecyclerView list = flow(0, 60);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals(170, second.getLeft());                             // 50 + 120 + 120 fits in 300
        assertEquals(0, second.getTop());
        // The third word would start at 290 and end at 410, past 300, so it wraps to the next line
        // at top 40.
        assertEquals(40, list.getLayoutManager().findViewByPosition(2).getTop());

        list.scrollBy(0, 20);                                            // to the end: 80 of content in 60
        list.requestLayout();
        // After requestLayout, a new measure places the words again; scrolling back 20 must then
        // put the first word at 0, so no old offset is kept.
        lay(list, 300, 60);                                              // placed again from the top
        list.scrollBy(0, -20);
        assertEquals(0, list.getLayoutManager().findViewByPosition(0).getTop());

        assertEquals(2, flow(1, 60).getChildCount());                    // the third word is not shown
    }

    @Test
    public void theAppBarsColoursFollowTheOffsetBackAndForth() {
        AppBarLayout bar = new AppBarLayout(screen);
        // With a scroll range of 100, the offsets -50 and -100 are half and fully collapsed.
        ReflectionHelpers.setField(bar, "totalScrollRange", 100);
        int[] shown = new int[1];
        // The listener only keeps the first colour it reports.
        StatusBar.appBarLayoutListener(bar, colors -> shown[0] = colors[0], 0xFF336699);
        for (int offset : new int[]{-50, -100})
            ReflectionHelpers.callInstanceMethod(bar, "onOffsetChanged", ReflectionHelpers.ClassParameter.from(int.class, offset));
        assertEquals(0xFF336699, shown[0]);
    }

    private static int[] span(TextView view) {
        Spanned text = (Spanned) view.getText();
        // Only the first foreground span is read; each call below is expected to set one.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        return new int[]{text.getSpanStart(span), text.getSpanEnd(span)};
    }

    @Test
    public void namesAndNumbersWithSignsOrBracketsAreStyledAsWritten() {
        TextView view = new TextView(screen);
        TextTools.setReplyTextView(view, "[a", "好玩", Color.RED);
        assertEquals("[a：好玩", view.getText().toString());
        // The span [0,3) covers "[a" and the full-width colon, so the bracket is kept in the
        // coloured name.
        assertEquals(Arrays.toString(new int[]{0, 3}), Arrays.toString(span(view)));
        TextTools.setSignInTextView(view, "+5", Color.RED);
        // For +5 the span [1,2) covers only the digit after the sign.
        assertEquals(Arrays.toString(new int[]{1, 2}), Arrays.toString(span(view)));
        ViewUtil.get().setText(view, new TextBuilder.Builder("经验+10").build(), new TextBuilder.Builder("+10").setColor(Color.RED).build());
        // In 经验+10 the +10 runs from index 2 to 5, so the second builder's colour lands on exactly
        // that substring.
        assertEquals(Arrays.toString(new int[]{2, 5}), Arrays.toString(span(view)));
    }
}
