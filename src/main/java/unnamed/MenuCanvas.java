/*
 * Full-screen black message screen with three centred text lines set by setLabels and a white
 * soft-key bar whose labels depend on Engine flags. keyPressed repeats the same flag tests as
 * paint, so the right key does what its drawn label says: go back, exit or resume. The left key
 * opens the download or details link. Taps in the bottom strip become the matching key codes. If
 * neither download nor details is available, no bar is drawn, and only the back action on the
 * right key remains.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class MenuCanvas extends Canvas {
    private Engine engine;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private String topText = "";
    private String bottomText = "";
    private String middleText = "";

    protected MenuCanvas(Engine engine) {
        this.engine = engine;
        this.setFullScreenMode(true);
    }

    protected final void paint(Graphics graphics) {
        graphics.setFont(this.font);
        graphics.setColor(0);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        graphics.setColor(255, 255, 255);
        // Each line is centred on the x coordinate and the three
        // lines stack one font height apart around mid-screen.
        graphics.drawString(this.topText, this.getWidth() / 2, this.getHeight() / 2 - this.font.getHeight(), Graphics.HCENTER | Graphics.TOP);
        graphics.drawString(this.middleText, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
        graphics.drawString(this.bottomText, this.getWidth() / 2, this.getHeight() / 2 + this.font.getHeight(), Graphics.HCENTER | Graphics.TOP);
        // In back mode the right label is always Back; the left label offers download ahead of
        // details.
        if (Engine.backEnabled) {
            if (Engine.downloadAvailable) {
                this.drawSoftKeys(graphics, "Download", "Back");
            } else if (Engine.detailsAvailable) {
                this.drawSoftKeys(graphics, " More Details", "Back");
            }

        } else {
            if (Engine.downloadAvailable) {
                // Exit is offered only while the engine is active and Status.mode is not 2;
                // otherwise the right key continues.
                if (Engine.isActive && Status.mode != 2) {
                    this.drawSoftKeys(graphics, "Download", "Exit");
                } else {
                    this.drawSoftKeys(graphics, "Download", "Continue");
                }
            } else if (Engine.detailsAvailable) {
                if (Engine.canContinue) {
                    this.drawSoftKeys(graphics, " More Details", "Continue");
                } else {
                    this.drawSoftKeys(graphics, " More Details", "Exit");
                }
            }

        }
    }

    /**
     * Stores the text only; it shows once the canvas next repaints.
     */
    protected final void setLabels(String top, String middle, String bottom) {
        this.topText = top;
        this.bottomText = bottom;
        this.middleText = middle;
    }

    private void drawSoftKeys(Graphics graphics, String leftLabel, String rightLabel) {
        // Draws nothing when both labels are empty; otherwise it draws a white bar one font height
        // tall across the bottom.
        if (leftLabel.length() > 0 || rightLabel.length() > 0) {
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, this.getHeight() - this.font.getHeight(), this.getWidth(), this.font.getHeight());
            graphics.setColor(0);
            graphics.setFont(this.font);
            // Above 320 px each label is centred on a quarter point. On a 360 px screen the left
            // label centres at 90 and the right at 270, and the left is clamped to x = 0 if it
            // would start off screen.
            if (this.getWidth() > 320) {
                int leftX;
                if ((leftX = this.getWidth() / 4 - this.font.stringWidth(leftLabel) / 2) < 0) {
                    leftX = 0;
                }

                if (leftLabel.length() > 0) {
                    // The text sits on the bottom edge of the screen.
                    graphics.drawString(leftLabel, leftX, this.getHeight(), Graphics.LEFT | Graphics.BOTTOM);
                }

                int rightX = this.getWidth() / 2 + this.getWidth() / 4 - this.font.stringWidth(rightLabel) / 2;
                if (rightLabel.length() > 0) {
                    graphics.drawString(rightLabel, rightX, this.getHeight(), Graphics.LEFT | Graphics.BOTTOM);
                }
            } else {
                if (leftLabel.length() > 0) {
                    graphics.drawString(leftLabel, 2, this.getHeight(), Graphics.LEFT | Graphics.BOTTOM);
                }

                if (rightLabel.length() > 0) {
                    // The right label ends at the right edge.
                    graphics.drawString(rightLabel, this.getWidth(), this.getHeight(), Graphics.RIGHT | Graphics.BOTTOM);
                }
            }

            graphics.setFont(this.font);
        }
    }

    protected final void pointerReleased(int x, int y) {
        // The touch zone is two font heights tall, twice the height of the bar, and split at
        // mid-width. Taps exactly on the midline or on the screen edges match neither side.
        if (x > 0 && x < this.getWidth() / 2 && y > this.getHeight() - (this.font.getHeight() << 1) && y < this.getHeight()) {
            this.keyPressed(-6);
        } else {
            if (x > this.getWidth() / 2 && x < this.getWidth() && y > this.getHeight() - (this.font.getHeight() << 1) && y < this.getHeight()) {
                this.keyPressed(-7);
            }

        }
    }

    protected final void keyPressed(int keyCode) {
        switch (keyCode) {
            // The right key follows the same decision tree as the right label in paint.
            case -7:
                if (Engine.backEnabled) {
                    this.engine.goBack();
                } else if (Engine.downloadAvailable) {
                    if (Engine.isActive && Status.mode != 2) {
                        Engine.exitApp();
                    } else {
                        this.engine.resume();
                    }
                } else if (Engine.detailsAvailable) {
                    if (Engine.canContinue) {
                        this.engine.resume();
                    } else {
                        Engine.exitApp();
                    }
                }
                break;
            case -6:
            case -5:
                // The left key opens the download target ahead of details; with neither available
                // it does nothing.
                if (Engine.downloadAvailable) {
                    this.engine.openLink(this.engine.downloadTarget);
                } else if (Engine.detailsAvailable) {
                    this.engine.openLink(this.engine.detailsTarget);
                }
                break;
            default:
                break;
        }
    }
}
