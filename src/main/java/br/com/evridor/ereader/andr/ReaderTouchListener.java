/*
 * Handles every touch on the page view and shares its state through PageView fields. The gesture
 * detector sees an event only when no highlight, link overlay or zoom is active, and a fling it
 * consumes skips the rest. Touch points are mapped to page coordinates by fitScale and centring
 * for PDFs, or by the border insets for EPUBs. A down posts the delayed long-press message 30 to
 * ReaderHandler; an up resolves a tap to a link overlay, a highlight dialog, a page turn or a
 * controls toggle; moves pan, pinch or drag highlight pins; a pointer up renders the spread again
 * at the new zoom.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import br.com.evridor.ereader.andr.entity.Highlight;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

class ReaderTouchListener implements View.OnTouchListener
{
    /**
     * The page view whose fields hold the gesture state; its reader field is the Context for the
     * views built here.
     */
    final PageView reader;

    ReaderTouchListener(PageView pageView)
    {
        this.reader = pageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        MotionEventWrapper touch = MotionEventWrapper.create(event);
        // The || chain stops before onTouchEvent when a highlight, pins or zoom are active, so the
        // detector gets nothing then; when it returns true the switch is skipped and the event is
        // still consumed.
        if ((this.reader.highlightActive) || (this.reader.pinsVisible) || (this.reader.fitToWidth) || (!this.reader.gestureDetector.onTouchEvent(event)))
        {
            float x;
            float y;
            // Masking with 0xFF drops the pointer index, leaving the MotionEvent codes 0 down, 1
            // up, 2 move, 3 cancel, 5 pointer down and 6 pointer up.
            switch (touch.getAction() & 0xFF)
            {
                default:
                    break;
                case 0:
                    // A new gesture clears the pin-drag flags and the swipe flag that blocks the
                    // long press.
                    this.reader.markerShown = false;
                    this.reader.menuShown = false;
                    this.reader.pageSwiped = false;
                    //Primeiro ponto
                    if (this.reader.book.isPDF())
                    {
                        // A PDF narrower than the screen is centred, so x loses the left margin
                        // while y is scaled and offset: with screen 1080 and render 800 the margin
                        // is 140, and a touch at x 500 maps to 360.
                        if (this.reader.renderedWidth < Configuration.screenWidth)
                        {
                            x = (int) touch.getX() - (Configuration.screenWidth / 2 - this.reader.renderedWidth / 2);
                            y = (int) (touch.getY() * this.reader.fitScale) - this.reader.pageCenterY;
                        }
                        else
                        {
                            x = (int) (touch.getX() * this.reader.fitScale);
                            y = (int) (touch.getY() * this.reader.fitScale) - this.reader.pageCenterY;
                        }
                    }
                    else
                    {
                        // EPUB pages are inset by half the border on each axis, with 10 px more
                        // taken off y.
                        x = touch.getX() - Configuration.epubBorderWidth / 2;
                        y = touch.getY() - Configuration.epubBorderHeight / 2 - 10.0F;
                    }
                    if (this.reader.highlightActive)
                    {
                        // A pin's pageIndex and slot are set on drag to the finger position minus
                        // 15; a touch from 10 px before to 40 px after them, a 50 px box around
                        // the 30 px pin, picks it up: markerShown for the start pin, menuShown for
                        // the end pin.
                        if ((touch.getX() > this.reader.startPin.pageIndex - 10) && (touch.getX() < this.reader.startPin.pageIndex + 40) && (touch.getY() > this.reader.startPin.slot - 10) && (touch.getY() < this.reader.startPin.slot + 40))
                            this.reader.markerShown = true;
                        if ((touch.getX() > this.reader.endPin.pageIndex - 10) && (touch.getX() < this.reader.endPin.pageIndex + 40) && (touch.getY() > this.reader.endPin.slot - 10) && (touch.getY() < this.reader.endPin.slot + 40))
                            this.reader.menuShown = true;
                    }
                    // Asking the grandparent not to intercept keeps an ancestor from taking over a
                    // selection, a pin drag or a zoomed pan.
                    if ((this.reader.selecting) || (this.reader.markerShown) || (this.reader.menuShown) || (this.reader.fitToWidth))
                        this.reader.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    // lastTapTime arms the long press; message 30 is posted only when the mapped y
                    // is above renderedHeight, and ReaderHandler acts on it only if lastTapTime is
                    // still set and 1000 ms have passed.
                    this.reader.lastTapTime = System.currentTimeMillis();
                    if (y < this.reader.renderedHeight)
                        this.reader.renderHandler.sendEmptyMessageDelayed(30, 1000L);
                    // touchDownX and touchDownY store the same mapping as x and y above, in whole
                    // pixels.
                    if (this.reader.book.isPDF())
                    {
                        if (this.reader.renderedWidth < Configuration.screenWidth)
                        {
                            this.reader.touchDownX = ((int) touch.getX() - (Configuration.screenWidth / 2 - this.reader.renderedWidth / 2));
                            this.reader.touchDownY = (int) (touch.getY() * this.reader.fitScale) - this.reader.pageCenterY;
                        }
                        else
                        {
                            this.reader.touchDownX = (int) (touch.getX() * this.reader.fitScale);
                            this.reader.touchDownY = (int) (touch.getY() * this.reader.fitScale) - this.reader.pageCenterY;
                        }
                    }
                    else
                    {
                        this.reader.touchDownX = ((int) touch.getX() - Configuration.epubBorderWidth / 2);
                        this.reader.touchDownY = ((int) touch.getY() - Configuration.epubBorderHeight / 2 - 10);
                    }
                    // The raw down x and y, which ReaderHandler passes to startSelectionAt on a
                    // long press.
                    this.reader.touchMoveCount = (int) touch.getX();
                    this.reader.touchUpCount = (int) touch.getY();
                    // baseMatrix and pinchStart are the origin for the pan on move, which rebuilds
                    // zoomMatrix from baseMatrix plus the finger's total travel from pinchStart.
                    this.reader.baseMatrix.set(this.reader.zoomMatrix);
                    this.reader.pinchStart.set(touch.getX(), touch.getY());
                    // pageIndex 1 marks a one-finger gesture; a second finger sets 2, which the
                    // move branch checks for a pinch.
                    this.reader.pageIndex = 1;
                    break;
                case 5:
                    // Setting pageSwiped and clearing lastTapTime both keep the pending long press
                    // from firing.
                    this.reader.pageSwiped = true;
                    // Before the first render, or while highlighting, this returns true early and
                    // skips the doubleTapActive reset at the end.
                    if ((this.reader.firstRender) && (!this.reader.highlightActive))
                    {
                        this.reader.getParent().requestDisallowInterceptTouchEvent(true);
                        this.reader.lastTapTime = 0L;
                        if (this.reader.book.isPDF())
                        {
                            // A pinch needs exactly two pointers; with any other count pageIndex
                            // stays 1 and doubleTapActive is not set.
                            if (touch.getPointerCount() != 2)
                                break;
                            this.reader.pageIndex = 2;
                            this.reader.pinchDistance = this.reader.touchDistance(touch);
                            // The matrix snapshot and midpoint are retaken only when the fingers
                            // are more than 10 px apart. pinchDistance is kept either way and is the
                            // divisor for the scale on move.
                            if (this.reader.pinchDistance > 10.0F)
                            {
                                this.reader.baseMatrix.set(this.reader.zoomMatrix);
                                this.reader.touchMidpoint(this.reader.pinchEnd, touch);
                            }
                        }
                        // doubleTapActive makes the final up skip tap handling, so lifting after a
                        // multi-finger gesture is not read as a tap; the reset at the end clears
                        // it on that same up.
                        this.reader.doubleTapActive = true;
                        break;
                    }
                    return true;
                case 1:
                    if (!this.reader.doubleTapActive)
                    {
                        // The up cancels any pending long press and ends pin drags before the tap
                        // is resolved.
                        this.reader.lastTapTime = 0L;
                        this.reader.markerShown = false;
                        this.reader.menuShown = false;
                        int xAux = (int) Math.abs(touch.getX() - this.reader.pinchStart.x);
                        int yAux = (int) Math.abs(touch.getY() - this.reader.pinchStart.y);
                        //Segundo ponto
                        if (this.reader.book.isPDF())
                        {
                            if (this.reader.renderedWidth < Configuration.screenWidth)
                            {
                                x = (int) touch.getX() - (Configuration.screenWidth / 2 - this.reader.renderedWidth / 2);
                                y = (int) (touch.getY() * this.reader.fitScale) - this.reader.pageCenterY;
                            }
                            else
                            {
                                x = (int) (touch.getX() * this.reader.fitScale);
                                y = (int) (touch.getY() * this.reader.fitScale) - this.reader.pageCenterY;
                            }
                        }
                        else
                        {
                            x = touch.getX() - Configuration.epubBorderWidth / 2;
                            y = (int) (touch.getY() - Configuration.epubBorderHeight / 2 - 10);
                        }
                        // The mapped up point is treated as a tap only when isNearTouch accepts
                        // it; the native lookups run under the NativeLib lock that ReaderHandler
                        // also takes.
                        if (this.reader.isNearTouch((int) x, (int) y))
                        {
                            synchronized (NativeLib.getInstance())
                            {
                                // A link takes precedence; without one, hitTest may return a
                                // string that findHighlightAtLoop maps to a highlight, whose
                                // dialog then ends the event.
                                String mLink = NativeLib.getInstance().getLink(this.reader.pagePath, (int) x, (int) y);
                                if (mLink == null)
                                {
                                    String hit = NativeLib.getInstance().hitTest(this.reader.pagePath, (int) x, (int) y, 0);
                                    if (hit != null)
                                    {
                                        Highlight highlight = this.reader.reader.findHighlightAtLoop(hit);
                                        if (highlight != null)
                                        {
                                            this.reader.reader.showHighlightDialog(highlight);
                                            return true;
                                        }
                                    }
                                }
                                if (mLink != null)
                                {
                                    HashMap<String, String> posMap;
                                    // The link string is split on the pipe character: the first
                                    // field is the bookmark target kept in lastBookmark for
                                    // BookmarkClickListener2, then groups of four give xMin, yMin,
                                    // xMax, yMax. An incomplete last group is dropped: b|1|2|3|4|5
                                    // yields one box (1,2,3,4) and ignores 5.
                                    String[] coordenadas = mLink.split("\\|");
                                    ArrayList<HashMap<String, String>> vPontos = new ArrayList<HashMap<String, String>>();
                                    if (coordenadas.length > 0)
                                    {
                                        this.reader.lastBookmark = coordenadas[0];
                                        System.out.println("Bookmark: " + this.reader.lastBookmark);
                                        for (int cont = 1; cont < coordenadas.length; cont += 4)
                                        {
                                            if (cont + 3 < coordenadas.length)
                                            {
                                                posMap = new HashMap<String, String>();
                                                System.out.println("" + coordenadas[cont]);
                                                posMap.put("xMin", coordenadas[cont]);
                                                posMap.put("yMin", coordenadas[(cont + 1)]);
                                                posMap.put("xMax", coordenadas[(cont + 2)]);
                                                posMap.put("yMax", coordenadas[(cont + 3)]);
                                                vPontos.add(posMap);
                                            }
                                        }
                                    }
                                    // A full-screen layer at 0,0 holds the link boxes; its own
                                    // touch listener removes it on the next touch, and pinsVisible
                                    // keeps the gesture detector out until then.
                                    this.reader.selectionLayer = new AbsoluteLayout(this.reader.reader);
                                    this.reader.selectionLayer.setLayoutParams(new AbsoluteLayout.LayoutParams(Configuration.screenWidth, Configuration.screenHeight, 0, 0));
                                    this.reader.selectionLayer.setOnTouchListener(new BookmarkOverlayTouchListener(this));
                                    this.reader.addView(this.reader.selectionLayer);
                                    this.reader.pinsVisible = true;
                                    for (int contVPontos = 0; contVPontos < vPontos.size(); contVPontos++)
                                    {
                                        posMap = vPontos.get(contVPontos);
                                        View view = new View(this.reader.reader);
                                        view.setBackgroundColor(1711341363);
                                        int xMin = Integer.parseInt(posMap.get("xMin"));
                                        int yMin = Integer.parseInt(posMap.get("yMin"));
                                        int xMax = Integer.parseInt(posMap.get("xMax"));
                                        int yMax = Integer.parseInt(posMap.get("yMax"));
                                        if (this.reader.book.isPDF())
                                        {
                                            // PDF boxes are scaled by fitScale and shifted down by
                                            // pageCenterY: with fitScale 2 and pageCenterY 100,
                                            // yMin 50 lands at 200.
                                            int left = (int) (xMin * this.reader.fitScale);
                                            yMin = (int) (yMin * this.reader.fitScale) + this.reader.pageCenterY;
                                            xMax = (int) (xMax * this.reader.fitScale);
                                            yMax = (int) (yMax * this.reader.fitScale) + this.reader.pageCenterY;
                                            view.setLayoutParams(new AbsoluteLayout.LayoutParams(xMax - left, yMax - yMin, left, yMin));
                                        }
                                        else
                                        {
                                            // EPUB boxes are used unscaled, shifted by half the
                                            // borders.
                                            view.setLayoutParams(new AbsoluteLayout.LayoutParams(xMax - xMin, yMax - yMin, xMin + Configuration.epubBorderWidth / 2, yMin + Configuration.epubBorderHeight / 2));
                                        }
                                        this.reader.selectionLayer.addView(view);
                                        //Pegar o primeiro valor para por a imagem da posição.
                                        if (contVPontos == 0)
                                        {
                                            // The badge sits 60 px left of the first box's right
                                            // edge and 70 px above its top, kept at least 80 px
                                            // from the right screen edge and at least 40 px down:
                                            // at width 1080, xMax 1100 gives 1040 and then 1000;
                                            // yMin 90 gives 20 and then 40.
                                            xMax -= 60;
                                            yMin -= 70;
                                            if (xMax + 80 > Configuration.screenWidth)
                                            {
                                                xMax = Configuration.screenWidth - 80;
                                            }
                                            if (yMin < 40)
                                            {
                                                yMin = 40;
                                            }
                                            ImageView irPosicao = new ImageView(this.reader.reader);
                                            // The badge is 128x68 px. On PDFs, xMax and yMin here
                                            // are already scaled, so the EPUB border offset is
                                            // added only for EPUB.
                                            if (this.reader.book.isPDF())
                                                irPosicao.setLayoutParams(new AbsoluteLayout.LayoutParams(128, 68, xMax, yMin));
                                            else
                                                irPosicao.setLayoutParams(new AbsoluteLayout.LayoutParams(128, 68, xMax + Configuration.epubBorderWidth / 2, yMin + Configuration.epubBorderHeight / 2));
                                            irPosicao.setImageResource(R.drawable.irposicao);
                                            this.reader.selectionLayer.addView(irPosicao);
                                            // Clicking the badge loads lastBookmark through
                                            // BookmarkClickListener2.
                                            irPosicao.setOnClickListener(new BookmarkClickListener2(this));
                                        }
                                    }
                                }
                                else
                                {
                                    // A tap with no link first dismisses an open link overlay and
                                    // consumes the event.
                                    if (this.reader.pinsVisible)
                                    {
                                        this.reader.selectionLayer.removeAllViews();
                                        this.reader.removeView(this.reader.selectionLayer);
                                        this.reader.pinsVisible = false;
                                        this.reader.selectionLayer = null;
                                        this.reader.selecting = false;
                                        this.reader.markerShown = false;
                                        this.reader.menuShown = false;
                                        return true;
                                    }
                                    if (!this.reader.fitToWidth)
                                    {
                                        if (this.reader.reader.fontPanelHidden)
                                        {
                                            // With the font panel hidden and pageLayoutMode 1, a
                                            // tap in the right fifth below y 200 calls onEventF
                                            // and one in the left tenth calls onEventG: at width
                                            // 1080 these are x above 864 and x below 108.
                                            if ((this.reader.pageLayoutMode == 1) && (touch.getY() > 200.0F) && (touch.getX() > Configuration.screenWidth - 20 * Configuration.screenWidth / 100))
                                            {
                                                this.reader.reader.onEventF();
                                                return true;
                                            }
                                            if ((this.reader.pageLayoutMode == 1) && (touch.getX() < 10 * Configuration.screenWidth / 100))
                                            {
                                                this.reader.reader.onEventG();
                                                return true;
                                            }
                                            // Any other tap calls toggleControls, unless a highlight is
                                            // active.
                                            if (!this.reader.highlightActive)
                                                this.reader.reader.toggleControls();
                                        }
                                        else if (!this.reader.highlightActive)
                                        {
                                            this.reader.reader.toggleControls();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    // xAux and yAux are the finger's travel from the down point, checked against
                    // 30 px further on.
                    int xAux = (int) Math.abs(touch.getX() - this.reader.pinchStart.x);
                    int yAux = (int) Math.abs(touch.getY() - this.reader.pinchStart.y);
                    //Terceiro ponto
                    if (this.reader.book.isPDF())
                    {
                        if (this.reader.renderedWidth < Configuration.screenWidth)
                        {
                            x = (int) touch.getX() - (Configuration.screenWidth / 2 - this.reader.renderedWidth / 2);
                            y = (int) (touch.getY() * this.reader.fitScale) - this.reader.pageCenterY;
                        }
                        else
                        {
                            x = (int) (touch.getX() * this.reader.fitScale);
                            y = (int) (touch.getY() * this.reader.fitScale) - this.reader.pageCenterY;
                        }
                    }
                    else
                    {
                        x = touch.getX() - Configuration.epubBorderWidth / 2;
                        y = (int) (touch.getY() - Configuration.epubBorderHeight / 2 - 10);
                    }
                    // Leaving isNearTouch's range marks the gesture as a swipe, which blocks the
                    // long press.
                    if (!this.reader.isNearTouch((int) x, (int) y))
                        this.reader.pageSwiped = true;
                    // A two-finger pinch sends a READER / ZOOM event through GoogleAnalytics on
                    // each such move.
                    if ((this.reader.pageIndex == 2) && (touch.getPointerCount() == 2))
                    {
                        new GoogleAnalytics((Activity) this.reader.getContext()).send("READER", "ZOOM");
                        this.reader.pageSwiped = true;
                        x = this.reader.touchDistance(touch);
                        // scale is the current finger distance over the distance at the second
                        // finger's down: 300 over 200 gives 1.5, and with zoomBase 1.0 the product
                        // 1.5 exceeds 1, so zoom mode is entered; a product of 1 or less resets
                        // the zoom.
                        if (x > 10.0F)
                        {
                            float scale = x / this.reader.pinchDistance;
                            Log.i("ZOOM1", "" + this.reader.zoomBase);
                            Log.i("ZOOM2", "" + scale);
                            if (this.reader.zoomBase * scale > 1.0D)
                            {
                                // On first entry into zoom, viewOffsetX and viewOffsetY record the
                                // view's size.
                                if (!this.reader.fitToWidth)
                                {
                                    this.reader.viewOffsetX = this.reader.getWidth();
                                    this.reader.viewOffsetY = this.reader.getHeight();
                                }
                                this.reader.fitToWidth = true;
                                this.reader.reader.searchPending = true;
                                // Each move rebuilds zoomMatrix from the snapshot and scales about
                                // the screen centre, so scale is absolute for this pinch rather
                                // than compounded.
                                this.reader.zoomMatrix.set(this.reader.baseMatrix);
                                this.reader.zoomMatrix.postScale(scale, scale, Configuration.screenWidth / 2, Configuration.screenHeight / 2);
                                this.reader.zoomScale = scale;
                                // Matrix values 2 and 5 are the x and y translations; pageRotation
                                // and pinStartX store them negated, and case 6 passes both to
                                // loadSpread.
                                float[] values = new float[9];
                                this.reader.zoomMatrix.getValues(values);
                                this.reader.pageRotation = (int) (-values[2]);
                                this.reader.pinStartX = (int) (-values[5]);
                                Log.i("UPPERMARGIN3", "" + values[5]);
                                this.reader.pageTop = (int) (this.reader.panOffsetY * this.reader.zoomBase);
                            }
                            else
                            {
                                this.reader.resetZoom();
                            }
                            this.reader.pageImage.setImageMatrix(this.reader.zoomMatrix);
                        }
                    }
                    // pageIndex 1 is a one-finger move: a pan while zoomed, otherwise a possible
                    // pin drag.
                    if (this.reader.pageIndex == 1)
                    {
                        if (this.reader.fitToWidth)
                        {
                            if (!this.reader.highlightActive)
                            {
                                this.reader.zoomMatrix.set(this.reader.baseMatrix);
                                int heightMargin = Configuration.screenHeight - NativeLib.getInstance().getRenderedPageHeight() / 2;
                                int widthMargin = Configuration.screenWidth - NativeLib.getInstance().getRenderedPageWidth() / 2;
                                Log.i("ZOOM", "" + heightMargin);
                                float[] values = new float[9];
                                this.reader.zoomMatrix.getValues(values);
                                Log.i("UPPERMARGIN41", "" + (Configuration.screenHeight - heightMargin));
                                Log.i("UPPERMARGIN42", "" + (touch.getY() - this.reader.pinchStart.y));
                                Log.i("UPPERMARGIN43", "" + values[5]);
                                // values[5] is the snapshot's y translation. Since screenHeight
                                // minus heightMargin is half the rendered page height, the pan
                                // applies only while that half exceeds the new y translation: half
                                // height 1000, translation -300 and travel 200 give 1100 > 0, so
                                // it pans; translation 900 plus 200 gives -100 and the move is
                                // dropped. Only y is bounded.
                                if (Configuration.screenHeight - heightMargin - (values[5] + (touch.getY() - this.reader.pinchStart.y)) > 0.0F)
                                {
                                    this.reader.zoomMatrix.postTranslate(touch.getX() - this.reader.pinchStart.x, touch.getY() - this.reader.pinchStart.y);
                                    this.reader.pageImage.setImageMatrix(this.reader.zoomMatrix);
                                }
                            }
                            // This break keeps a zoomed move from reaching the pin-drag code.
                            break;
                        }
                        // A move of more than 30 px on either axis cancels the pending long press.
                        if ((xAux > 30) || (yAux > 30))
                            this.reader.lastTapTime = 0L;
                        if (this.reader.highlightActive)
                        {
                            // offsetX and offsetY centre the rendered page on screen; the 30 px
                            // pin is placed centred on the finger in page-relative layout
                            // coordinates, while pageIndex and slot keep its top-left in screen
                            // coordinates for the hit test on the next down.
                            int offsetX = (Configuration.screenWidth - this.reader.renderedWidth) / 2;
                            int offsetY = (Configuration.screenHeight - this.reader.renderedHeight) / 2;
                            if (this.reader.markerShown)
                            {
                                this.reader.startPin.setLayoutParams(new AbsoluteLayout.LayoutParams(30, 30, (int) touch.getX() - offsetX - 15, (int) touch.getY() - offsetY - 15));
                                this.reader.startPin.pageIndex = ((int) touch.getX() - 15);
                                this.reader.startPin.slot = ((int) touch.getY() - 15);
                                this.reader.startPin.scheduleUpdate();
                                // Only the start pin's drag calls endSelection; the end pin just
                                // schedules its update.
                                this.reader.endSelection(this.reader.startPin, (int) touch.getX() - 15, (int) touch.getY() - 15);
                            }
                            if (this.reader.menuShown)
                            {
                                this.reader.endPin.setLayoutParams(new AbsoluteLayout.LayoutParams(30, 30, (int) touch.getX() - offsetX - 15, (int) touch.getY() - offsetY - 15));
                                this.reader.endPin.pageIndex = ((int) touch.getX() - 15);
                                this.reader.endPin.slot = ((int) touch.getY() - 15);
                                this.reader.endPin.scheduleUpdate();
                            }
                            return true;
                        }
                    }
                    break;
                case 3:
                    // A cancel clears lastTapTime so the long-press message does nothing.
                    this.reader.lastTapTime = 0L;
                    break;
                case 6:
                    // A finger lifted after a pinch: render the page again at the new zoom
                    if ((this.reader.fitToWidth) && (!this.reader.spreadRendered))
                    {
                        // Runs once until spreadRendered is cleared. zoomBase accumulates this
                        // pinch, e.g. 1.0 * 1.5 = 1.5.
                        this.reader.zoomBase = this.reader.zoomBase * this.reader.zoomScale;
                        // When the zoomed page is wider than the screen, the pan offsets take the
                        // matrix translations, with y corrected by the page's vertical centring
                        // margin; otherwise x is zeroed and only the y translation is kept.
                        if (this.reader.renderedWidth * this.reader.zoomBase > Configuration.screenWidth)
                        {
                            this.reader.panOffsetX = -this.reader.pageRotation;
                            this.reader.panOffsetY = -(this.reader.pinStartX + (Configuration.screenHeight / 2 - this.reader.renderedHeight / 2));
                        }
                        else
                        {
                            this.reader.panOffsetX = 0;
                            this.reader.pageRotation = 0;
                            this.reader.panOffsetY = -this.reader.pinStartX;
                        }
                        // loadSpread renders the page again at zoomBase with the two translations;
                        // spreadRendered stops later pointer-ups from rendering again until it is
                        // cleared.
                        this.reader.loadSpread(this.reader.pagePath, this.reader.zoomBase, this.reader.pageRotation, this.reader.pinStartX);
                        this.reader.spreadRendered = true;
                    }
                    break;
            }
            // Cleared after a down, up or cancel that breaks out of the switch; moves and pointer
            // changes keep it, and the early returns above leave it as it was.
            int endAction = touch.getAction() & 0xFF;
            if ((endAction != 2) && (endAction != 5) && (endAction != 6))
                this.reader.doubleTapActive = false;
            if ((this.reader.highlightActive) || (this.reader.pinsVisible));
        }
        // Returning true for every event, including the down, keeps the rest of the gesture coming
        // to this listener.
        return true;
    }
}
