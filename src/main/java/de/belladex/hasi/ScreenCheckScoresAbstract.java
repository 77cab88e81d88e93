package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpParametersUtils;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;

/**
 * Screen after a game: the player's name, the score with its local position, and the online
 * position from the highscore server. The server's address is the setting highscore.server
 * (system property) or HIGHSCORE_SERVER (environment), by default this machine. Answers reach
 * MultiActionRunnable on the render thread: 2 the position ("position#total"), 3 the submit
 * ("ok"), 4 a name entered in the name field.
 */
public abstract class ScreenCheckScoresAbstract extends ScreenAbstract {

    public enum RequestStatus {NONE, SENDING, SENT, GOT_ONLINEPOSITION, ERROR}

    /** Set by the game screen before it shows this screen; scoreGravity is -1 after a normal game. */
    public static int score, scoreGravity = -1;
    /** The 1-based place of the score in the local list, -1 while it is not in it. */
    public static int localPosition = -1;
    public static boolean scoreSent;

    public int onlinePosition, onlineTotal, onlinePositionAlt, onlineTotalAlt;
    public RequestStatus requestStatus = RequestStatus.NONE;
    public final TextField nameField;
    public final Label resultLabel;

    public ScreenCheckScoresAbstract(GameAbstract gameAbstract) {
        super(gameAbstract, ScreenAbstract.SceneType.SCENE_CHECKSCORES);
        localPosition = -1;
        scoreSent = false;
        final float width = ButtonsAbstract.menuBounds.width;
        nameField = ScreenOptionsAbstract.createTextField(singleton, width * 0.6f, ButtonsAbstract.buttonSize * 0.6f);
        nameField.setMaxLength(LocalHighscores.NAME_LENGTH);
        nameField.setMessageText(singleton.getLocalString("scores_name_hint"));
        nameField.setAlignment(Align.center);
        nameField.setPosition(stage.getWidth() / 2 - nameField.getWidth() / 2, stage.getHeight() * 0.6f);
        nameField.setTextFieldListener((field, key) -> {
            if (key == '\r' || key == '\n') {
                stage.unfocus(field);
                Gdx.app.postRunnable(new MultiActionRunnable(MultiActionRunnable.CHECK_SCORES_PLAYER_NAME, this, field.getText()));
            }
        });
        resultLabel = new Label("", singleton.getFonts().getStandardTextStyle());
        resultLabel.setWrap(true);
        resultLabel.setAlignment(Align.center);
        resultLabel.setBounds(stage.getWidth() / 2 - width / 2, stage.getHeight() * 0.35f, width, stage.getHeight() * 0.2f);
        stage.addActor(nameField);
        stage.addActor(resultLabel);
        refreshName();
        if (isNameValid(this, PrefsAbstract.playerName)) {
            showResult();
        } else {
            buildScoreTextGravity();
            stage.setKeyboardFocus(nameField);
        }
    }

    public static String getServer() {
        final String env = System.getenv("HIGHSCORE_SERVER");
        return System.getProperty("highscore.server", env != null ? env : "http://127.0.0.1:8765");
    }

    public static int getScoreGravity() {
        return scoreGravity;
    }

    /** The score of the game just played, normal or gravity. */
    public static int getScore() {
        return scoreGravity != -1 ? scoreGravity : score;
    }

    public static boolean isNameValid(ScreenCheckScoresAbstract screen, String name) {
        final String clean = LocalHighscores.cleanName(name);
        return !clean.isEmpty() && !clean.equalsIgnoreCase("noname");
    }

    /** Shows the message of key, or "scores_error" for an empty key, and updates the result. */
    public static void showError(ScreenCheckScoresAbstract screen, String key) {
        screen.singleton.getMessageBox().showInfoOk(key == null || key.isEmpty() ? "scores_error" : key);
        screen.buildScoreTextGravity();
    }

    public void refreshName() {
        nameField.setText(PrefsAbstract.playerName);
    }

    /** Adds the score to the local list once, when the player's name is valid. */
    public void addLocalScore() {
        if (localPosition == -1 && isNameValid(this, PrefsAbstract.playerName)) {
            localPosition = new LocalHighscores().addScore(PrefsAbstract.playerName, getScore(), scoreGravity != -1);
        }
    }

    public void showResult() {
        addLocalScore();
        buildScoreTextGravity();
    }

    /** The result text of the normal or gravity game: score, local and online position. */
    public void buildScoreTextGravity() {
        final StringBuilder text = new StringBuilder(singleton.getLocalString(scoreGravity != -1 ? "scores_text_gravity" : "scores_text"));
        text.append(' ').append(getScore());
        if (localPosition > 0) {
            text.append('\n').append(singleton.getLocalString("scores_local_position")).append(' ').append(localPosition);
        }
        if (requestStatus == RequestStatus.SENDING) {
            text.append('\n').append(singleton.getLocalString("scores_sending"));
        } else if (requestStatus == RequestStatus.GOT_ONLINEPOSITION) {
            text.append('\n').append(singleton.getLocalString("scores_online_position")).append(' ').append(onlinePosition).append(" / ").append(onlineTotal);
            if (onlineTotalAlt > 0) text.append(" (").append(onlinePositionAlt).append(" / ").append(onlineTotalAlt).append(')');
        }
        if (!isNameValid(this, PrefsAbstract.playerName)) {
            text.append('\n').append(singleton.getLocalString("scores_enter_name"));
        }
        resultLabel.setText(text);
    }

    /**
     * The player's choice: online submits the score and then asks its position, otherwise only the
     * position is asked. A name typed without Enter is taken first; without a valid name nothing
     * is sent.
     */
    public void submit(boolean online) {
        final String typed = nameField.getText();
        // takes the name as Enter does, or shows "noname"
        new MultiActionRunnable(MultiActionRunnable.CHECK_SCORES_PLAYER_NAME, this, typed).run();
        if (!typed.equals(PrefsAbstract.playerName) || !isNameValid(this, typed)) return;
        addLocalScore();
        sendRequest(!online);
    }

    /** GET /position (positionOnly or already sent), else POST /submit. */
    public void sendRequest(boolean positionOnly) {
        if (requestStatus == RequestStatus.SENDING) return;
        requestStatus = RequestStatus.SENDING;
        buildScoreTextGravity();
        final boolean position = positionOnly || scoreSent;
        final HashMap<String, String> params = new HashMap<>();
        params.put("score", String.valueOf(getScore()));
        params.put("mode", scoreGravity != -1 ? "gravity" : "normal");
        if (!position) {
            params.put("name", PrefsAbstract.playerName);
            params.put("country", singleton.getCountryManager().getOptionCountry());
        }
        final Net.HttpRequest request = new Net.HttpRequest(position ? Net.HttpMethods.GET : Net.HttpMethods.POST);
        request.setUrl(getServer() + (position ? "/position" : "/submit"));
        request.setHeader("Content-Type", "application/x-www-form-urlencoded");
        request.setContent(HttpParametersUtils.convertHttpParameters(params));
        request.setTimeOut(10000);
        final int kind = position ? MultiActionRunnable.CHECK_SCORES_ONLINE_POSITION : MultiActionRunnable.CHECK_SCORES_SUBMIT_ANSWER;
        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse response) {
                answer(kind, response.getStatus().getStatusCode() == HttpStatus.SC_OK ? response.getResultAsString().trim() : null);
            }

            @Override
            public void failed(Throwable t) {
                answer(kind, null);
            }

            @Override
            public void cancelled() {
                answer(kind, null);
            }
        });
    }

    private void answer(int kind, String answer) {
        requestStatus = answer == null ? RequestStatus.ERROR : RequestStatus.SENT;
        Gdx.app.postRunnable(new MultiActionRunnable(kind, this, answer));
    }

    /** Leaves to type, through the interstitial every few games; later answers and names are ignored. */
    public void leaveScreen(ScreenAbstract.SceneType type) {
        if (sceneType != ScreenAbstract.SceneType.SCENE_CHECKSCORES) return;
        stage.unfocusAll();
        game.showNewScreenWithTransition(ScreenInterstitial.route(singleton, type));
        sceneType = type;
    }
}
