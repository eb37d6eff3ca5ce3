package org.meltelio.onecourse.menu;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.meltelio.controller.OBMainViewController;
import org.meltelio.media.OBImageManager;
import org.meltelio.model.OB_MutFloat;
import org.meltelio.onecourse.OC_Menu;
import org.meltelio.utils.ConfigManager;
import org.meltelio.utils.OBUtils;
import org.meltelio.utils.OB_Maths;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBImage;

/**
 * LIBRARY MENU
 * ------------
 * A bookcase with one shelf per level. Each shelf holds the books (unit icons) of its level, and
 * touching a book reports its level and its place on the shelf.
 */
public class LibraryMenu extends OC_Menu implements ILibraryMenu
{
    public static String ClassName = "LibraryMenu";
    /**
     * Shelves from the top: level 1 is the top shelf.
     */
    private static final int SHELF_COUNT = 3;
    /**
     * Books of each shelf, left to right; index 0 is level 1.
     */
    private final List<List<OBControl>> shelfBooks = new ArrayList<>();
    private final List<OBControl> shelves = new ArrayList<>();
    private OnBookIconClickEvent onBookIconClickEvent;

    @Override
    public String sectionName()
    {
        return "library";
    }

    @Override
    public String sectionAudioName()
    {
        return "instructions";
    }

    @Override
    public void open(int position, String title)
    {
        super.open(position, title);
        // The view is only pushed when a current activity folder is set.
        if (ConfigManager.getInstance().getCurrentActivityFolder() != null)
        {
            ConfigManager.getInstance().updateConfigPaths("menu", true, "fa");
            OBMainViewController.getInstance().pushViewControllerWithInstance(this, false, true, title, true);
        }
    }

    @Override
    public void prepare()
    {
        // Taps are ignored until start.
        setStatus(19);
        super.prepare();
        loadFingers();
        // The back button leads out of the library.
        OBMainViewController.getInstance().showHideButtons(0);
        // The menu is prepared again each time its screen comes back, so the books of the last
        // visit go.
        for (List<OBControl> books : shelfBooks)
            for (OBControl book : books)
                detachControl(book);
        for (OBControl shelf : shelves)
            detachControl(shelf);
        shelfBooks.clear();
        shelves.clear();
        for (int level = 1; level <= SHELF_COUNT; level++)
        {
            shelfBooks.add(new ArrayList<>());
            OBControl shelf = new OBControl();
            RectF row = shelfRect(level);
            // The board the books stand on, along the bottom of its row.
            shelf.setFrame(row.left, row.bottom - applyGraphicScale(8), row.right, row.bottom);
            shelf.setBackgroundColor(Color.rgb(150, 100, 60));
            shelf.setZPosition(1);
            attachControl(shelf);
            shelf.show();
            shelves.add(shelf);
        }
    }

    @Override
    public void start()
    {
        super.start();
        setStatus(1);
    }

    /**
     * The row of a shelf: the bookcase takes the middle 80% of the width and splits the height
     * between its shelves.
     */
    private RectF shelfRect(int level)
    {
        RectF b = boundsf();
        float rowHeight = b.height() / (SHELF_COUNT + 1);
        float top = b.top + rowHeight / 2 + (level - 1) * rowHeight;
        return new RectF(b.left + b.width() * 0.1f, top, b.right - b.width() * 0.1f, top + rowHeight);
    }

    private OBControl bookImage(String path)
    {
        Bitmap bmp = path != null ? OBImageManager.sharedImageManager().bitmapForPath(path, new OB_MutFloat(1.0f)) : null;
        // A missing icon falls back to "icon_default", as on the grid.
        return bmp != null ? new OBImage(bmp) : loadImageWithName("icon_default", new PointF(0, 0), boundsf());
    }

    /**
     * Puts the books of one level on its shelf, replacing the ones there.
     *
     * @param fileNames the books' icon paths, left to right
     * @param bookIndex the level, 1 to 3 (the shelf from the top)
     */
    @Override
    public void createBookIcons(List<String> fileNames, int bookIndex)
    {
        if (bookIndex < 1 || bookIndex > shelfBooks.size())
            return;
        lockScreen();
        List<OBControl> books = shelfBooks.get(bookIndex - 1);
        for (OBControl book : books)
            detachControl(book);
        books.clear();
        RectF row = shelfRect(bookIndex);
        float size = row.height() * 0.8f;
        for (int i = 0; i < fileNames.size(); i++)
        {
            OBControl book = bookImage(fileNames.get(i));
            // Evenly spread: with 3 books the centres are at 1/4, 2/4 and 3/4 of the shelf.
            PointF centre = OB_Maths.locationForRect((i + 1f) / (fileNames.size() + 1f), 0.5f, row);
            book.setFrame(centre.x - size / 2, row.bottom - applyGraphicScale(8) - size, centre.x + size / 2, row.bottom - applyGraphicScale(8));
            book.setZPosition(2);
            book.setProperty("level", bookIndex);
            book.setProperty("index", i);
            attachControl(book);
            book.show();
            books.add(book);
        }
        unlockScreen();
    }

    @Override
    public void setOnBookIconClickEventListener(OnBookIconClickEvent listener)
    {
        onBookIconClickEvent = listener;
    }

    /**
     * The books the touch can reach, every shelf's.
     */
    private List<OBControl> allBooks()
    {
        List<OBControl> l = new ArrayList<>();
        for (List<OBControl> books : shelfBooks)
            l.addAll(books);
        return l;
    }

    @Override
    public void touchDownAtPoint(PointF pt, View v)
    {
        if (status() != 1)
            return;
        final OBControl book = finger(0, 1, allBooks(), pt);
        if (book == null)
            return;
        // Set before the work thread starts, so a second tap is ignored; the menu is prepared
        // again when the child comes back from the book.
        setStatus(19);
        OBUtils.runOnOtherThread(() ->
        {
            playAudio(null);
            book.highlight();
            playSfxAudio("tap_2", true);
            book.lowlight();
            if (onBookIconClickEvent != null)
                onBookIconClickEvent.onBookIconClick((Integer) book.propertyValue("level"), (Integer) book.propertyValue("index"));
        });
    }
}
