/*
 * Builds the scrollable screen where the player picks a background and a graphics style, with one
 * row per purchase option, and keeps each row's check state in step with the stored preferences.
 * The constructor derives sizes from the shared button metrics and may mark the last style or
 * background as pending, so the list can scroll to it. initLayer fills layoutActors in display
 * order and records each row in optionGroups, and the two update methods later read those rows
 * back by purchase option. tryGame runs a timed wait message through stage actions before a trial
 * starts.
 */
package de.belladex.hasi;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.Scaling;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public abstract class ScreenStylesAbstract extends ScreenAbstract {

    /**
     * Sizes are derived once in the constructor. For example, a buttonSize of 120 gives 100 after
     * the 1.2 division, so buttonWidth is 90, buttonOffset is 112.5 and previewSize is 90.
     */
    public final float groupWidth;
    public final float padding;
    public final float buttonWidth;
    public final float buttonOffset;
    public final float previewSize;

    /**
     * Rows in the order they are shown, handed to buildButtonGroup. initLayer only appends to this
     * list.
     */
    public final Array<Actor> layoutActors = new Array<>(16);
    public ScrollPane scrollPane;
    public int tryRepeatCount = 5;
    /**
     * Row group for each purchase option, created in initLayer. Both update methods need it filled
     * first.
     */
    public OrderedMap<PurchasesAbstract.PurchaseOptions, Group> optionGroups;

    /**
     * Static, so a value set by one screen instance is seen by the next initLayer. initLayer
     * passes both values to scrollToButtonPack and then resets them to -1.
     */
    public static int pendingStyleIndex = -1;
    public static int pendingBackgroundIndex = -1;

    public ScreenStylesAbstract(GameAbstract gameAbstract) {
        super(gameAbstract, ScreenAbstract.SceneType.SCENE_STYLES);
        final float buttonSize = ButtonsAbstract.buttonSize / 1.2F;
        groupWidth = ButtonsAbstract.menuBounds.width;
        padding = SingletonAbstract.spacing / 2.0F;
        buttonWidth = buttonSize * 0.9F;
        buttonOffset = 1.25F * buttonWidth;
        previewSize = buttonWidth / 1.0F;
        boolean isNewStyleFlag = singleton.getPrefs().updateMessages.checkStatus(UpdateMessages.Mode.NEWSTYLE, true);
        boolean isNewBackgroundFlag = singleton.getPrefs().updateMessages.checkStatus(UpdateMessages.Mode.NEWBACKGROUND, true);
        // Only one of the two indices is set. The style check wins, and the background check
        // applies only when the style check returned true.
        if (!isNewStyleFlag) {
            pendingStyleIndex = singleton.getPurchases().getPurchasesStyleSize() - 1;
        } else if (!isNewBackgroundFlag) {
            pendingBackgroundIndex = singleton.getPurchases().getPurchasesBackgroundSize() - 1;
        }
    }

    /**
     * A checked button has its checkMark hidden before changeChecked runs. An unchecked button
     * leaves the mark's visibility alone.
     */
    public static void applyCheckState(ExtendedButton buttonCheck, boolean checked) {
        if (checked && buttonCheck.checkMark != null) {
            buttonCheck.checkMark.setVisible(false);
        }
        buttonCheck.changeChecked(checked);
    }

    /**
     * Only rows that are bought, or all rows when isAboBought is true, get a check state. Locked
     * rows keep their buy and preview buttons untouched. Rows are looked up through
     * getPurchaseOptionBackground(i), so those options must match the keys that initLayer stored.
     */
    public final void updateBackgroundSelection(int newIndex) {
        SingletonAbstract singleton = ScreenStylesAbstract.this.singleton;
        final int purchasesBackgroundSize = singleton.getPurchases().getPurchasesBackgroundSize();
        for (int i = 0; i < purchasesBackgroundSize; i++) {
            PurchasesAbstract.PurchaseOptions currentOption = singleton.getPurchases().getPurchaseOptionBackground(i);
            if (singleton.getPurchases().getPurchase(currentOption) || singleton.getPurchases().isAboBought()) {
                try {
                    // The action button is normally child 0. If the cast or lookup throws, child 1
                    // is tried instead.
                    applyCheckState((ExtendedButton) optionGroups.get(currentOption).getChild(0), i == newIndex);
                } catch (Exception e) {
                    applyCheckState((ExtendedButton) optionGroups.get(currentOption).getChild(1), i == newIndex);
                }
            }
        }
    }

    /**
     * Unlike backgrounds, every style row is updated whether it is owned or not.
     */
    public final void updateStyleSelection(int newIndex) {
        SingletonAbstract singleton = ScreenStylesAbstract.this.singleton;
        final int purchasesStyleSize = singleton.getPurchases().getPurchasesStyleSize();
        for (int i = 0; i < purchasesStyleSize; i++) {
            PurchasesAbstract.PurchaseOptions currentOption = singleton.getPurchases().getPurchaseOptionStyle(i);
            // The active style's row stops taking touches, so its start button cannot fire again.
            // Every other row is re-enabled.
            optionGroups.get(currentOption).setTouchable(i == newIndex ? Touchable.disabled : Touchable.enabled);
            try {
                applyCheckState((ExtendedButton) optionGroups.get(currentOption).getChild(0), i == newIndex);
            } catch (Exception e) {
                applyCheckState((ExtendedButton) optionGroups.get(currentOption).getChild(1), i == newIndex);
            }
        }
    }

    public final void initLayer(float bottomOffset) {
        final SingletonAbstract singleton = ScreenStylesAbstract.this.singleton;
        final int purchasesBackgroundSize = singleton.getPurchases().getPurchasesBackgroundSize();
        final int purchasesStyleSize = singleton.getPurchases().getPurchasesStyleSize();

        // The map is sized for every background and style row, and its insertion order follows the
        // order of the data sets.
        optionGroups = new OrderedMap<>(purchasesBackgroundSize + purchasesStyleSize);

        Actor groupPreviewInfo = getPreviewInfo();
        Array<Actor> layoutActors = this.layoutActors;
        final float groupWidth = this.groupWidth;
        final float previewSize = this.previewSize;
        final float buttonOffset = this.buttonOffset;
        final float padding = this.padding;
        final float imageHeightFactor = 1.2f;
        // getPreviewInfo as shown always returns a group; the null check lets a subclass leave out
        // the info row and its separator.
        if (groupPreviewInfo != null) {
            layoutActors.add(groupPreviewInfo);
            layoutActors.add(singleton.getButtons().getSeperator());
        }
        if (purchasesBackgroundSize > 0) {
            layoutActors.add(singleton.getButtons().createStandardHeadline(singleton.getLocalStringCheck("menu_purchase_headline_backgrounds"), true));
        }

        for (DataSet currentData : singleton.dataSets.byModus.get(DataSet.Modus.BACKGROUND)) {
            PurchasesAbstract.PurchaseOptions option = currentData.purchaseOption;
            final int currentIndex = currentData.index;
            final String title = singleton.getLocalString("menu_purchase_background" + currentIndex);
            PurchasesAbstract.PurchaseOptions currentOption = singleton.getPurchases().getPurchaseOptionBackground(currentIndex);

            boolean status = currentData.bought || singleton.getPurchases().isAboBought();
            // Text width is what remains after the preview, the button and the padding. With
            // groupWidth 600, previewSize 90, buttonOffset 112.5 and padding 10, that is 600 - 90
            // - 112.5 - 25 = 372.5.
            Group textGroup = singleton.getButtons().createTextGroup(title, groupWidth - previewSize - buttonOffset - 2.5f * padding, 0.9f, true, false);

            // A background preview is 1.2 times taller than wide. The white region drawn behind it
            // is inset by 2 on each side, so it shows as a frame.
            final float imageH = previewSize * imageHeightFactor;
            Group previewGroup = new Group();
            previewGroup.setSize(previewSize, imageH);
            previewGroup.setOrigin(Align.top);
            previewGroup.setTransform(false);
            Image background = new ExtendedImage(singleton.getAssets().getRegion(singleton.getStyles().getBackgroundPreviewFilename(currentIndex)));
            background.setBounds(2f, 2f, previewSize - 4f, imageH - 4f);
            Image bck = new ExtendedImage(singleton.getAssets().getRegion("white"));
            bck.setBounds(0f, 0f, previewSize, imageH);
            previewGroup.addActor(bck);
            previewGroup.addActor(background);

            if (SingletonAbstract.gameVersion == SingletonAbstract.GameVersions.FORKIDS) {
                bck.setVisible(false);
                background.setScaling(Scaling.fill);
            }

            ExtendedButton button;
            // An owned background gets one button with callback mode 2. A locked one gets a buy
            // button with mode 3 and a preview button with mode 4.
            if (status) {
                button = singleton.getButtons().createImageButton(buttonWidth, new OptionClickCallback(this, currentData, 2));
            } else {
                final float buttonPreviewFactor = 0.95f;
                // With previewSize 90 and buttonWidth 90, the result is max(90, 85.5) = 90, so the
                // preview button is at least as wide as the preview.
                final float buttonTestWidth = Math.max(this.previewSize, this.buttonWidth * buttonPreviewFactor);
                ExtendedButton buttonTest;
                SingletonAbstract.GameVersions gameVersion = SingletonAbstract.gameVersion;
                if (gameVersion == SingletonAbstract.GameVersions.CLASSIC || gameVersion == SingletonAbstract.GameVersions.XMAS || gameVersion == SingletonAbstract.GameVersions.FORKIDS || gameVersion == SingletonAbstract.GameVersions.HALLOWEEN || gameVersion == SingletonAbstract.GameVersions.SPRINGTIME || gameVersion == SingletonAbstract.GameVersions.UNDERTHESEA) {
                    button = singleton.getButtons().createImageButton("button_buy", buttonWidth);
                    buttonTest = singleton.getButtons().createImageButton("button_preview", buttonTestWidth);
                } else {
                    button = singleton.getButtons().createLabelButton(singleton.getLocalString("styles-activate"), buttonWidth);
                    buttonTest = singleton.getButtons().createLabelButton(singleton.getLocalString("styles-test"), buttonTestWidth);
                }
                buttonTest.setName("BUTTONPREVIEW");
                button.setSecondCall(new OptionClickCallback(this, currentData, 3));
                buttonTest.setSecondCall(new OptionClickCallback(this, currentData, 4));
                // The preview button is centred horizontally and sits 2 * padding below the
                // preview's bottom edge, inside previewGroup.
                buttonTest.setPosition(previewGroup.getWidth() / 2 - buttonTest.getWidth() / 2, -2 * padding);
                previewGroup.addActor(buttonTest);
            }
            button.setName("BUTTONSTART");
            // The row is as tall as the taller of the text (plus padding) and the preview. The
            // preview, text and button are then aligned to its top edge.
            final float height = Math.max(textGroup.getHeight() + padding, previewGroup.getHeight());
            Group group = new Group();
            group.setTransform(false);
            group.setSize(groupWidth, height);
            // The user object comes from getPurchaseOptionBackground(currentIndex), while the map
            // key is the data set's own purchaseOption.
            group.setUserObject(currentOption);

            previewGroup.setY(group.getHeight() - previewGroup.getHeight());
            textGroup.setPosition(previewSize + padding, group.getHeight() - textGroup.getHeight());
            button.setPosition(groupWidth - buttonOffset, height - button.getHeight());
            group.addActor(button);
            group.addActor(previewGroup);
            group.addActor(textGroup);
            group.addActor(singleton.getButtons().getSeperator());

            optionGroups.put(option, group);
            layoutActors.add(optionGroups.get(currentData.purchaseOption));
        }

        Group graphicsStyleHeadline = singleton.getButtons().createTextGroup(singleton.getLocalString("menu_style_headline_graphicsets"), true, true);
        ((ExtendedLabel) graphicsStyleHeadline.findActor("comment")).setAlignment(Align.center);
        layoutActors.add(graphicsStyleHeadline);

        for (DataSet currentData : singleton.dataSets.byModus.get(DataSet.Modus.STYLE)) {
            PurchasesAbstract.PurchaseOptions option = currentData.purchaseOption;
            final int currentIndex = currentData.index;
            final String title = singleton.getLocalString("menu_purchase_style" + currentIndex);
            boolean status = currentData.bought || singleton.getPurchases().isAboBought();
            Group textGroup = singleton.getButtons().createTextGroup(title, groupWidth - previewSize - buttonOffset - 2.5f * padding, 0.9f, true, false);
            // The preview is square, with previewSize passed for both size arguments, and the
            // owned status tells the subclass whether to build the full preview.
            Group previewGroup = getPreviewObjects(currentIndex, previewSize, previewSize, status);
            ExtendedButton button, buttonTest;

            SingletonAbstract.GameVersions gameVersion = SingletonAbstract.gameVersion;
            // An owned style gets a start button handled by StartStyleCallback. A locked one gets
            // buy (mode 0) and try (mode 1) buttons.
            if (status) {
                if (gameVersion == SingletonAbstract.GameVersions.CLASSIC || gameVersion == SingletonAbstract.GameVersions.XMAS || gameVersion == SingletonAbstract.GameVersions.FORKIDS || gameVersion == SingletonAbstract.GameVersions.HALLOWEEN || gameVersion == SingletonAbstract.GameVersions.SPRINGTIME || gameVersion == SingletonAbstract.GameVersions.UNDERTHESEA) {
                    button = singleton.getButtons().createImageButton("button_play", buttonWidth);
                } else {
                    button = singleton.getButtons().createLabelButton(singleton.getLocalString("styles-start"), buttonWidth);
                }
                button.setSecondCall(new StartStyleCallback(this, button, currentData));
                buttonTest = null;
            } else {
                // With previewSize 90 and buttonWidth 90, this is min(81, 72) = 72, so the try
                // button stays narrower than the preview.
                final float buttonTestWidth = Math.min(0.9F * this.previewSize, 0.8F * this.buttonWidth);
                if (gameVersion == SingletonAbstract.GameVersions.CLASSIC || gameVersion == SingletonAbstract.GameVersions.XMAS || gameVersion == SingletonAbstract.GameVersions.FORKIDS || gameVersion == SingletonAbstract.GameVersions.HALLOWEEN || gameVersion == SingletonAbstract.GameVersions.SPRINGTIME || gameVersion == SingletonAbstract.GameVersions.UNDERTHESEA) {
                    button = singleton.getButtons().createImageButton("button_buy", buttonWidth);
                    buttonTest = singleton.getButtons().createImageButton("button_preview", buttonTestWidth);
                } else {
                    button = singleton.getButtons().createLabelButton(singleton.getLocalString("styles-activate"), buttonWidth);
                    buttonTest = singleton.getButtons().createLabelButton(singleton.getLocalString("styles-test"), buttonTestWidth);
                }
                button.setSecondCall(new OptionClickCallback(this, currentData, 0));
                buttonTest.setSecondCall(new OptionClickCallback(this, currentData, 1));
                buttonTest.setPosition(previewGroup.getWidth() / 2 - buttonTest.getWidth() / 2, 0f);
            }

            final float height = Math.max(textGroup.getHeight() + padding, previewGroup.getHeight());
            Group group = new Group();
            group.setTransform(false);
            group.setSize(groupWidth, height);
            group.setUserObject(currentData.purchaseOption);

            previewGroup.setY(group.getHeight() - previewGroup.getHeight());
            textGroup.setPosition(previewSize + padding, group.getHeight() - textGroup.getHeight());
            // Style buttons are centred vertically in the row, whereas background buttons are
            // aligned to the top.
            button.setPosition(groupWidth - buttonOffset, height / 2 - button.getHeight() / 2);
            group.addActor(button);
            group.addActor(previewGroup);
            group.addActor(textGroup);
            if (buttonTest != null) {
                group.addActor(buttonTest);
            }
            group.addActor(singleton.getButtons().getSeperator());

            optionGroups.put(option, group);
            layoutActors.add(optionGroups.get(currentData.purchaseOption));
        }

        if (purchasesBackgroundSize > 0) {
            // Each row holds a separator named "SEPERATOR"; hiding the last one keeps a line from
            // showing under the final entry.
            optionGroups.get(singleton.getPurchases().getPurchaseOptionBackground(purchasesBackgroundSize - 1)).findActor("SEPERATOR").setVisible(false); // remove seperator at last element
        }
        // Unlike the background case, no size check guards this, so at least one style row must
        // exist.
        optionGroups.get(singleton.getPurchases().getPurchaseOptionStyle(purchasesStyleSize - 1)).findActor("SEPERATOR").setVisible(false); // remove seperator at last element

        // The returned array holds the scroll pane at index 0 and a second actor at index 1; both
        // are added to the stage.
        Actor[] buttonLayer = singleton.getButtons().buildButtonGroup(bottomOffset, layoutActors);
        scrollPane = (ScrollPane) buttonLayer[0];
        stage.addActor(scrollPane);
        stage.addActor(buttonLayer[1]);

        ExtendedButton buttonHome = singleton.getButtons().getHomeButton();
        ExtendedButton buttonStore = singleton.getButtons().getInAppPurchasesButton();

        stage.addActor(buttonStore);
        stage.addActor(buttonHome);
        ButtonsAbstract.distributeButtonsEdges(new ExtendedButton[]{buttonStore, buttonHome});

        // Pending indices are cleared right after use, so only the first layout after the
        // constructor can scroll to a new entry.
        int scrollResult = singleton.scrollToButtonPack(-1, pendingStyleIndex, pendingBackgroundIndex, scrollPane, optionGroups);
        pendingStyleIndex = -1;
        pendingBackgroundIndex = -1;
        if (scrollResult == 0) {
            // Layout first so the scroll extent is known. updateVisualScroll then jumps to the
            // bottom without animating, and SCROLL_TOP runs after 0.5 s.
            scrollPane.layout();
            scrollPane.setScrollPercentY(100);
            scrollPane.updateVisualScroll();
            scrollPane.addAction(sequence(delay(0.5f), run(new MiscTaskRunnable(this, MiscTaskRunnable.SCROLL_TOP))));
        }
        // Background and style selection come from the stored preferences once all rows exist.
        updateBackgroundSelection(PrefsAbstract.styleOptions.get(PrefsAbstract.StyleOptions.BACKGROUND));
        updateStyleSelection(PrefsAbstract.styleOptions.get(PrefsAbstract.StyleOptions.STYLE));
    }

    /**
     * Builds the row that explains the preview icon. The icon is 0.8 times previewSize, and the
     * text is placed to its right with its top level with the icon's top.
     */
    public Group getPreviewInfo() {
        final float previewSizeInfo = this.previewSize * 0.8F;
        Image imagePlay = new Image(singleton.getAssets().getRegion("button_preview"));
        imagePlay.setBounds(0, 0, previewSizeInfo, previewSizeInfo);
        Actor playInfo = singleton.getButtons().createStandardText(singleton.getLocalString("menu_purchase_preview_info"), 0.8F, groupWidth - previewSizeInfo - padding);
        playInfo.setPosition(previewSizeInfo + padding, previewSizeInfo - playInfo.getHeight());

        // The row height covers the taller of the text (plus padding) and the icon.
        final float height = Math.max(playInfo.getHeight() + padding, previewSizeInfo);
        Group group = new Group();
        group.setTransform(false);
        group.setSize(groupWidth, height);

        group.addActor(imagePlay);
        group.addActor(playInfo);

        return group;
    }

    /**
     * In initLayer this receives previewSize for both size arguments and the row's owned status as
     * full.
     */
    public abstract Group getPreviewObjects(final int index, float groupWidth, float previewSize, boolean full);

    public abstract void startGame(final int indexBck, final int indexObj);

    /**
     * The localized wait message must contain a '#'. Only the part after the first '#' is passed
     * to the callbacks, and a message without one throws here.
     */
    public void tryGame(final int indexBck, final int indexObj) {
        SingletonAbstract singleton = ScreenStylesAbstract.this.singleton;
        String[] info = singleton.getLocalString("message_try_styles_wait").split("#");
        final String waitText = info[1];

        final MessageGroup messageGroup = singleton.getMessageBox().showInfoNoTouch("message_try_styles_wait");
        // TryWaitCallback runs tryRepeatCount times, one second apart, and TryStartCallback
        // follows. With the default of 5, the start comes about five seconds after the first wait
        // tick.
        SequenceAction sequence = sequence(repeat(tryRepeatCount, sequence(run(new TryWaitCallback(this, messageGroup, waitText)), delay(1f))), run(new TryStartCallback(this, messageGroup, waitText, indexBck, indexObj)));
        stage.addAction(sequence);
    }

}
