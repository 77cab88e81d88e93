#!/usr/bin/python3
"""Generates the placeholder assets in src/main/assets: the texture atlas (atlas/game.atlas + pages),
sounds, i18n/strings.properties, the watershader, particle effects and textures loaded by file name.

Run from anywhere: /usr/bin/python3 tools/genassets.py   (needs Debian's python3-pil)
Names come from string literals in src/main/java and stubs/ (getRegion/getRegions/getNinePatch/
createImageButton/getLoadTexture/new Emitter/getShaderProgramm, bundle keys of getLocalString(Check)/
showInfo*/createAndShowMessage), the EXTRA list below and, if present, /work/coord/assets-names.md
(or $ASSETS_NAMES), both in the same line format (see EXTRA). Re-runs keep the regions of the old
atlas and the texts of the old strings.properties; delete those files to start from scratch.
"""
import colorsys, glob, math, os, re, struct, wave, zlib
from PIL import Image, ImageDraw, ImageFont

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'src/main/assets')
NAMES_FILE = os.environ.get('ASSETS_NAMES', '/work/coord/assets-names.md')

# Names the code builds at run time. Line format: region <name> [<i> | <from>-<to>] |
# nine <name> <l> <r> <t> <b> | key <key> [= text] | group <n> <StyleClass> | texture/particle/sound/shader <name>;
# 3 or more spaces after a key's text start a comment.
EXTRA = r"""
region objekt 0
region fish 0-30
region background-sunkenships-layer-0
region background-sunkenships-layer-1
region background-sunkenships-layer-2
region background-sunkenships-layer-3
region background-sunkenships-layer-4
region sparkle 0-5
region map_anim 0-5
nine border_round 10 10 10 10
key app_name = Magic Alchemist Under the Sea
key app_string = Under the Sea
key menu_newgame = New game\nnormal
key menu_gravitynewgame = New game\ngravity
key message_try_styles_wait = Try this style#Starting in
key promotion_questions_right = Right! Enjoy %VERSION%.
key subheadline = sea
key menu_purchase_background0 = Fishes
key menu_purchase_background1 = Sunken ships
key menu_purchase_background2 = Water
key menu_purchase_style0 = Sea creatures
key menu_purchase_style1 = Frogs
key menu_purchase_style2 = Pirates
key menu_purchase_style3 = Medals
key hint_TUTORIAL = New here? Try the tutorial.
key hint_ROTATION = Screen rotation: choose rotate or portrait in the options.
key hint_CREDITS = See who made this game.
key hint_STYLES = Pick other objects and backgrounds.
key hint_OPTIONS = Change sound, language and more.
key hint_ADS = Remove the ads here.
key hint_NEWGAME = Start a new game.
key hint_newstyle = New style!
key newupdate = New!
key undo_no_left = No undo left.
key undo_no_data = Nothing to undo yet.
key please_wait = Please wait...
key noname = Please enter your name.
key gate_digit_words = zero,one,two,three,four,five,six,seven,eight,nine
key gate_task = Grown-ups only: type
key menu_purchase_headline_backgrounds = Backgrounds
key menu_style_headline_graphicsets = Object styles
key menu_purchase_preview_info = Tap preview to try it for free.
key options_code = Code
key options_code_message = Got a code? Type it in and press Enter.
key options_country = Country
key options_portrait = Screen
key options_privacy = Privacy
key options_privacy_button = Settings
key code_done = Code accepted.
key code_wrong = Wrong code.
key gate_back = Back
key gate_clear = Clear
key highscores_empty = No highscores yet.
key message_menu_purchase_undo = Buy undo: take back moves as often as you like?
key scores_enter_name = Enter your name to keep the score.
key scores_error = The scores could not be sent.
key scores_local_position = Your place:
key scores_name_hint = Your name
key scores_online_position = Online place:
key scores_sending = Sending...
key scores_text = Your score:
key scores_text_gravity = Your gravity score:
"""

# ---------------------------------------------------------------- collecting names
regions, nines, keys, groups = {}, {}, {}, {}
# the image buttons of a createButtonList row and the styles' play button: pale, so the gold tint of the checked one shows
toggles = {'button_play'}
files = {k: set() for k in ('texture', 'particle', 'sound', 'shader')}


def add_region(name, lo=-1, hi=None):
    for i in range(lo, (lo if hi is None else hi) + 1):
        regions[(name, i)] = True


def read_lines(text):
    for line in text.splitlines():
        line = line.strip().lstrip('-*').strip().replace('`', '')
        w = line.split()
        if len(w) < 2 or line.startswith('#'):
            continue
        kind, name = w[0], w[1]
        if kind == 'region':
            r = re.match(r'(\d+)(?:-(\d+))?$', w[2]) if len(w) > 2 else None
            add_region(name, int(r[1]), int(r[2] or r[1])) if r else add_region(name)
        elif kind == 'nine' and len(w) >= 6:
            nines[name] = [int(v) for v in w[2:6]]
            add_region(name)
        elif kind == 'key' and keys.get(name) is None:
            keys[name] = re.sub(r'\s{3,}.*', '', line.split('=', 1)[1]).strip() if '=' in line else None
        elif kind == 'group' and name.isdigit():
            groups[int(name)] = w[2] if len(w) > 2 else ''
        elif kind in files:
            files[kind].add(name)


def call_args(src, pos):
    """Top-level arguments of the call whose '(' is at src[pos]."""
    args, depth, cur, i = [], 0, '', pos + 1
    while i < len(src):
        c = src[i]
        if c == '"':
            j = i + 1
            while src[j] != '"':
                j += 2 if src[j] == '\\' else 1
            cur, i = cur + src[i:j + 1], j + 1
            continue
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                return args + [cur.strip()]
            depth -= 1
        elif c == ',' and depth == 0:
            args, cur = args + [cur.strip()], ''
            i += 1
            continue
        cur, i = cur + c, i + 1
    return args


def literals(arg):
    """The literal names of an argument "a", cond ? "a" : b or new String[]{"a", ...}; [] when built at run time."""
    if re.fullmatch(r'"[^"]*"|new String\[\]\s*\{[^}]*\}|[^"?]*\?\s*("[^"]*"|\w+)\s*:\s*("[^"]*"|\w+)', arg):
        return re.findall(r'"([^"]*)"', arg)
    return []


CALLS = r'\b(getRegions?|getNinePatch|createImageButton|createButtonList|getLoadTexture|new Emitter|getShaderProgramm?|' \
        r'getLocalStringCheck|getLocalString|showInfo\w*|createAndShowMessage)\s*\('
sources = glob.glob(ROOT + '/src/main/java/**/*.java', recursive=True) + glob.glob(ROOT + '/stubs/**/*.java', recursive=True)
java = {p: open(p, encoding='utf-8').read() for p in sources}
for path, src in java.items():
    for m in re.finditer(CALLS, src):
        call, args = m[1], call_args(src, m.end() - 1)
        names = literals(args[0]) if args else []
        if not names:
            if args and re.search(r'"\s*\+|\+\s*"', args[0]):
                print('built at run time (list it in EXTRA or assets-names.md): %s:%d %s(%s)'
                      % (os.path.basename(path), src.count('\n', 0, m.start()) + 1, call, args[0]))
            continue
        for n in names:
            if call == 'getRegion' and len(args) > 1:
                if re.fullmatch(r'\d+', args[1]):
                    add_region(n, int(args[1]))
            elif call == 'getRegions':
                if not any(k[0] == n for k in regions):
                    add_region(n, 0, 3)
            elif call == 'getNinePatch':
                nines.setdefault(n, None)
                add_region(n)
            elif call in ('getRegion', 'createImageButton', 'createButtonList'):
                add_region(n)
                if call == 'createButtonList':
                    toggles.add(n)
            elif call == 'getLoadTexture':
                files['texture'].add(n)
            elif call == 'new Emitter':
                files['particle'].add(n)
            elif call.startswith('getShaderProgram'):
                files['shader'].add(n)
            else:
                keys.setdefault(n, None)
    for e in re.findall(r'enum Sounds\s*\{([^;}]*)', src):
        files['sound'].update(re.findall(r'\w+', e))
    for cls, g in re.findall(r'new (StylesUnderTheSea\w+)\s*\(\s*(\d+)\s*\)', src):
        groups[int(g)] = cls
    for g in re.findall(r'"objekt_(\d)\d\d_layer"', src):
        groups.setdefault(int(g), '')

if os.path.exists(NAMES_FILE):  # the owners' texts come first
    read_lines(open(NAMES_FILE, encoding='utf-8').read())
read_lines(EXTRA)
ATLAS = os.path.join(OUT, 'atlas/game.atlas')
if os.path.exists(ATLAS):  # keep what an earlier run held
    for m in re.finditer(r'^([^:\n]+)\n((?:.*:.*\n)*)', open(ATLAS).read(), re.M):
        f = dict(re.findall(r'(\w+):\s*(.*)', m[2]))
        if not m[1].endswith('.png'):
            add_region(m[1].strip(), int(f.get('index', -1)))
            if 'split' in f:
                nines.setdefault(m[1].strip(), [int(v) for v in f['split'].split(',')])

# objekt regions per style group, animation frames from the style's animFrameCounter
for g, cls in groups.items():
    add_region('objekt', 100 * g + 1, 100 * g + 12)
    src = next((s for p, s in java.items() if cls and p.endswith('/' + cls + '.java')), '')
    for form, count in re.findall(r'animFrameCounter\[(\d+)\]\s*=\s*(\d+)', src):
        if int(count) > 1:
            add_region('objekt_%03d_anim' % (100 * g + int(form) + 1), 0, int(count) - 2)

# ---------------------------------------------------------------- drawing
FONT = ImageFont.load_default()
STATES = {'pressed': .55, 'down': .55, 'checked': .75, 'on': 1, 'off': .45, 'disabled': .35}


def hue_colour(h, s=.75, v=.95, a=255):
    return tuple(int(c * 255) for c in colorsys.hsv_to_rgb(h % 1, s, v)) + (a,)


def name_colour(name, v=.9, s=.7):
    return hue_colour(zlib.crc32(name.encode()) / 2 ** 32, s, v)


POLYGONS = {'triangle': (3, -90), 'diamond': (4, -90), 'pentagon': (5, -90), 'hexagon': (6, 0), 'star': (10, -90)}


def shape(img, kind, colour, box=None):
    """One plain solid shape in box (default: the image less a 2 px margin)."""
    d = ImageDraw.Draw(img)
    x0, y0, x1, y1 = box = box or (2, 2, img.width - 3, img.height - 3)
    if kind == 'circle':
        d.ellipse(box, fill=colour)
    elif kind == 'rect':
        d.rectangle(box, fill=colour)
    elif kind == 'round':
        d.rounded_rectangle(box, radius=min(img.size) // 5, fill=colour)
    else:  # regular polygon (a star alternates outer and inner corners), pointing up
        n, rot = POLYGONS[kind]
        rx, ry = (x1 - x0) / 2, (y1 - y0) / 2
        r = lambda i: .45 if kind == 'star' and i % 2 else 1
        d.polygon([(x0 + rx + rx * r(i) * math.cos(math.radians(rot + 360 * i / n)),
                    y0 + ry + ry * r(i) * math.sin(math.radians(rot + 360 * i / n))) for i in range(n)], fill=colour)
    return img


def word(img, text, colour):
    l, t, r, b = FONT.getbbox(text)
    mask = Image.new('L', (r, b))
    ImageDraw.Draw(mask).text((0, 0), text, 255, font=FONT)
    k = max(1, min(3, (img.width - 8) // r, (img.height - 8) // b))
    mask = mask.resize((r * k, b * k), Image.NEAREST)
    img.paste(colour, ((img.width - mask.width) // 2, (img.height - mask.height) // 2), mask)
    return img


def draw(name, i):
    new = lambda w, h: Image.new('RGBA', (w, h), (0, 0, 0, 0))
    group_shapes = ['circle', 'rect', 'diamond', 'hexagon', 'pentagon', 'star', 'triangle']
    if name == 'objekt' or re.fullmatch(r'objekt_\d{3}_anim', name):
        idx = i if name == 'objekt' else int(name[7:10])
        form, g = idx % 100, idx // 100
        if form == 0:
            return shape(new(64, 64), 'circle', (128, 128, 128, 60))
        v = .95 if name == 'objekt' else .5 + .45 * abs(math.cos(i * .4))  # frames pulse in brightness
        return shape(new(64, 64), group_shapes[g % 7], hue_colour((form - 1) / 12, .8, v))
    if name.endswith('_layer') and name.startswith('objekt'):
        return shape(new(64, 64), 'star', name_colour(name), (16, 16, 47, 47))
    if name == 'fish':
        return shape(new(64, 32), 'circle', hue_colour(i / 31, .65, .9))
    if name == 'ground':
        return shape(new(128, 32), 'rect', hue_colour(.08, .6, .3 + .15 * i), (0, 0, 127, 31))
    if name.startswith('background-sunkenships-layer-'):
        n = int(name[-1])
        if n == 0:
            return shape(new(64, 128), 'rect', (10, 30, 70, 255), (0, 0, 63, 127))
        # a band along the bottom of each layer, as high as lets every layer show above the one in front of it
        # (GameBackgroundUnderTheSeaSunkenShips: layer 4 in front and tallest, layer 1 highest up)
        top = {1: .38, 2: .59, 3: .95, 4: .19}[n]
        return shape(new(64, 128), 'rect', hue_colour(.5 + n * .1, .6, .3 + .05 * n), (0, int(127 - top * 128), 63, 127))
    if name == 'menu_background':
        return shape(new(64, 128), 'rect', (20, 70, 140, 255), (0, 0, 63, 127))
    if name == 'background_watershader':
        return Image.new('RGBA', (2048, 2048), (40, 110, 160, 255))
    if name in ('white', 'nothing'):
        return Image.new('RGBA', (8, 8), (255, 255, 255, 255 if name == 'white' else 0))
    if name.startswith('emitter_'):
        return shape(new(32, 32), 'circle', (255, 255, 255, 255 if name == 'emitter_light' else 170))
    if name == 'sparkle':
        return shape(new(32, 32), 'star', (255, 255, 200, 255), (12 - 2 * i, 12 - 2 * i, 19 + 2 * i, 19 + 2 * i))
    if name == 'map_anim':
        return shape(new(32, 96), 'rect', hue_colour(.1 + i * .03, .5, .95), (2, 2 + 6 * i, 29, 93))
    if name == 'headline':
        return word(shape(new(256, 64), 'round', (0, 90, 160, 255)), 'under the sea', (255, 255, 255))
    if name.startswith('headline_'):
        return shape(new(128, 128), 'circle' if 'sun' in name else 'star', (255, 200, 40, 255) if 'sun' in name else (255, 255, 190, 255))
    if name == 'physics_plate_std':
        return shape(new(64, 64), 'rect', (150, 150, 160, 255), (0, 0, 63, 63))
    if name == 'hint_arrow':
        return shape(new(48, 64), 'triangle', (255, 140, 0, 255))  # points up at rotation 0
    if name in nines:  # a white border around a dark see-through middle, so white text on it reads
        img = shape(new(32, 32), 'round', (255, 255, 255, 255), (0, 0, 31, 31))
        return shape(img, 'round', (0, 20, 50, 150), (3, 3, 28, 28))
    if name == 'checkmark':  # covers the check button while checked
        return word(shape(new(96, 96), 'round', (255, 200, 0, 255)), 'chosen', (0, 0, 0))
    if name == 'promotion_question':  # the question of ScreenPromotion, answered by 9
        return word(shape(new(128, 96), 'round', (60, 190, 150, 255)), '4+5=?', (0, 0, 0))
    base, _, state = name.rpartition('_')
    sat = .25 if name in toggles else .7
    colour = name_colour(base, .9 * STATES[state], sat) if state in STATES else name_colour(name, .9, sat)
    if name.startswith(('button_', 'headline')):
        text = name.split('_', 1)[1] if '_' in name else name
        img = shape(new(max(96, 12 * len(text) + 16), 96), 'round', colour)
        return word(img, text.replace('_', ' '), (0, 0, 0) if sum(colour[:3]) > 420 else (255, 255, 255))
    return shape(new(64, 64), 'round', colour)


def pack(images, limit=1024, pad=2):
    """Shelf packing into power-of-two pages of at most limit x limit; returns [(page image, [(key, x, y, img)])]."""
    pages, page, x, y, shelf = [], [], pad, pad, 0
    for key, img in sorted(images, key=lambda e: (-e[1].height, e[0][0], e[0][1])):
        if x + img.width + pad > limit:
            x, y, shelf = pad, y + shelf + pad, 0
        if y + img.height + pad > limit:
            pages.append(page)
            page, x, y, shelf = [], pad, pad, 0
        page.append((key, x, y, img))
        x, shelf = x + img.width + pad, max(shelf, img.height)
    pages.append(page)
    result = []
    for page in pages:
        w = 1 << (max(x + i.width for _, x, _, i in page) - 1).bit_length()
        h = 1 << (max(y + i.height for _, _, y, i in page) - 1).bit_length()
        sheet = Image.new('RGBA', (w, h), (0, 0, 0, 0))
        for _, x, y, img in page:  # edge pixels repeated into the padding, so linear filtering doesn't bleed
            for dx, dy in ((-1, 0), (1, 0), (0, -1), (0, 1), (-1, -1), (1, 1), (-1, 1), (1, -1), (0, 0)):
                sheet.paste(img, (x + dx, y + dy))
        result.append((sheet, page))
    return result


def write_atlas():
    os.makedirs(os.path.dirname(ATLAS), exist_ok=True)
    for old in glob.glob(os.path.join(OUT, 'atlas/game*.png')):
        os.remove(old)
    big = [(k, draw(*k)) for k in sorted(regions) if k[0] == 'background_watershader']
    small = [(k, draw(*k)) for k in sorted(regions) if k[0] != 'background_watershader']
    # background_watershader gets a 2048x2048 page of its own: the code crops texture pixels 355..2048
    lines = []
    for n, (sheet, page) in enumerate(pack(small) + [(img, [(k, 0, 0, img)]) for k, img in big]):
        file = 'game%s.png' % (n + 1 if n else '')
        sheet.save(os.path.join(OUT, 'atlas', file), optimize=True)
        lines += ['', file, 'size:%d,%d' % sheet.size, 'format:RGBA8888', 'filter:Linear,Linear', 'repeat:none']
        for (name, i), x, y, img in page:
            lines += [name, 'bounds:%d,%d,%d,%d' % (x, y, img.width, img.height)]
            if i >= 0:
                lines.append('index:%d' % i)
            if name in nines:
                lines.append('split:%d,%d,%d,%d' % tuple(nines[name] or [img.width // 3] * 4))
    open(ATLAS, 'w').write('\n'.join(lines[1:]) + '\n')
    return n + 1


# ---------------------------------------------------------------- sounds, strings, shaders, particles
def write_wav(path, samples, rate=22050):
    with wave.open(path, 'wb') as w:
        w.setnchannels(1), w.setsampwidth(2), w.setframerate(rate)
        w.writeframes(b''.join(struct.pack('<h', int(32767 * max(-1, min(1, s)))) for s in samples))


def write_sounds():
    os.makedirs(os.path.join(OUT, 'sounds'), exist_ok=True)
    rate = 22050
    for n, name in enumerate(sorted(files['sound'] - {'music'})):
        freq, length = 330 * 2 ** (n / 4), .1 + .02 * (n % 11)  # a different pitch and length each
        write_wav(os.path.join(OUT, 'sounds', name + '.wav'),
                  [.5 * math.sin(2 * math.pi * freq * t / rate) * math.exp(-5 * t / rate / length)
                   for t in range(int(rate * length))])
    chord = (220, 261.63, 329.63)  # music: 4 s of a soft A minor chord, fading in and out
    write_wav(os.path.join(OUT, 'sounds/music.wav'),
              [.05 * min(1, t / rate, 4 - t / rate) * sum(math.sin(2 * math.pi * f * t / rate) for f in chord)
               for t in range(rate * 4)])


def write_strings():
    path = os.path.join(OUT, 'i18n/strings.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    old = {}
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            m = re.match(r'\s*([^#!\s=:][^=:]*?)\s*[=:]\s*(.*)$', line.rstrip('\n'))
            if m:
                old[m[1]] = m[2]
    text = lambda k: re.sub(r'^(menu|message|promotion|styles)[_-]', '', k).replace('_', ' ').replace('-', ' ').capitalize()
    out = dict(old)  # old texts stay, unless still the text made from the key and a better one is given
    for k, v in keys.items():
        if k not in old or (old[k] == text(k) and v is not None):
            out[k] = v if v is not None else text(k)
    with open(path, 'w', encoding='utf-8') as f:
        f.writelines('%s=%s\n' % (k, out[k]) for k in sorted(out))
    return len(out)


VERT = """attribute vec4 a_position;
attribute vec4 a_color;
attribute vec2 a_texCoord0;
uniform mat4 u_projTrans;
varying vec4 v_color;
varying vec2 v_texCoords;
void main() {
    v_color = a_color;
    v_texCoords = a_texCoord0;
    gl_Position = u_projTrans * a_position;
}
"""
FRAG_HEAD = """#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
"""
WATER = FRAG_HEAD + """uniform float time;
uniform int iterations;
uniform float ambient;
uniform vec2 dx;
uniform vec3 colorBackground;
uniform vec3 colorWaves;
// Sums a few sine waves into a moving ripple pattern between the background and the wave colour.
void main() {
    vec2 p = (v_texCoords + dx) * 6.2832;
    float w = 0.0;
    for (int i = 1; i <= 16; i++) {
        if (i > iterations) break;
        float f = float(i);
        w += sin(p.x * f + time * 4.0 * (1.0 + 0.3 * f)) * sin(p.y * (f + 1.0) - time * 3.0 * f) / f;
    }
    w = clamp(0.5 + 0.5 * w, 0.0, 1.0);
    vec3 c = mix(colorBackground, colorWaves, w) + ambient * w;
    gl_FragColor = vec4(c, 1.0) * v_color * texture2D(u_texture, v_texCoords);
}
"""
PLAIN = FRAG_HEAD + """void main() {
    gl_FragColor = v_color * texture2D(u_texture, v_texCoords);
}
"""


def write_shaders():
    os.makedirs(os.path.join(OUT, 'shaders'), exist_ok=True)
    for name in files['shader'] | {'watershader'}:
        open(os.path.join(OUT, 'shaders', name + '.vert'), 'w').write(VERT)
        open(os.path.join(OUT, 'shaders', name + '.frag'), 'w').write(WATER if name == 'watershader' else PLAIN)


# name: (image region, count, life ms, speed, angle low/high, rgb, gravity, continuous)
PARTICLES = {'firework_bubbles': ('emitter_light', 40, 1500, 200, (0, 360), (.5, .9, 1), 40, False),
             'firework_goldrain_underthesea': ('emitter_fluffy', 60, 2000, 150, (0, 360), (1, .8, .2), -150, False),
             'highscores': ('emitter_light', 30, 3000, 80, (70, 110), (.7, 1, 1), 20, True)}


def particle(image, count, life, speed, angle, rgb, gravity, continuous):
    """One emitter in the text format of libGDX 1.10 ParticleEmitter.save/load."""
    off = 'active: false\n'
    ranged = lambda lo, hi=None: 'lowMin: %s\nlowMax: %s\n' % (float(lo), float(lo if hi is None else hi))
    scaled = lambda hi, hi2=None, scaling=(1.0,), active=False: ('active: true\n' if active else '') + ranged(0) + \
        'highMin: %s\nhighMax: %s\nrelative: false\nscalingCount: %d\n' % (float(hi), float(hi if hi2 is None else hi2), len(scaling)) + \
        ''.join('scaling%d: %s\n' % (n, s) for n, s in enumerate(scaling)) + \
        'timelineCount: %d\n' % len(scaling) + ''.join('timeline%d: %s\n' % (n, n / max(1, len(scaling) - 1)) for n in range(len(scaling)))
    parts = [('Delay', off), ('Duration', ranged(300)), ('Count', 'min: 0\nmax: %d\n' % count),
             ('Emission', scaled(count * 4)), ('Life', scaled(life) + 'independent: false\n'),
             ('Life Offset', off + 'independent: false\n'), ('X Offset', off), ('Y Offset', off),
             ('Spawn Shape', 'shape: point\n'), ('Spawn Width', scaled(0)), ('Spawn Height', scaled(0)),
             ('X Scale', scaled(24, 32)), ('Y Scale', off), ('Velocity', scaled(speed / 2, speed, active=True)),
             ('Angle', scaled(*angle, active=True)),
             ('Rotation', off), ('Wind', off), ('Gravity', scaled(gravity, active=True)),
             ('Tint', 'colorsCount: 3\n' + ''.join('colors%d: %s\n' % (n, float(c)) for n, c in enumerate(rgb)) +
              'timelineCount: 1\ntimeline0: 0.0\n'),
             ('Transparency', scaled(1, scaling=(1.0, 0.0))),
             ('Options', 'attached: false\ncontinuous: %s\naligned: false\nadditive: true\nbehind: false\n'
                         'premultipliedAlpha: false\nspriteMode: single\n' % str(continuous).lower())]
    return 'emitter\n' + ''.join('- %s -\n%s' % p for p in parts) + '- Image Paths -\n%s\n\n' % image


def write_particles():
    os.makedirs(os.path.join(OUT, 'particles'), exist_ok=True)
    for name in sorted(files['particle'] | set(PARTICLES)):
        open(os.path.join(OUT, 'particles', name + '.p'), 'w').write(particle(*PARTICLES.get(name, PARTICLES['highscores'])))


def write_textures():
    for name in files['texture']:  # textures loaded by file name: plain white
        Image.new('RGBA', (16, 16), (255, 255, 255, 255)).save(os.path.join(OUT, name))


if __name__ == '__main__':
    pages = write_atlas()
    write_sounds(), write_shaders(), write_particles(), write_textures()
    print('atlas: %d regions (%d nine-patches) on %d pages; %d bundle keys; sounds %s; particles %s; shaders %s; '
          'textures %s; style groups %s' % (len(regions), len(nines), pages, write_strings(),
                                            sorted(files['sound']), sorted(files['particle'] | set(PARTICLES)),
                                            sorted(files['shader'] | {'watershader'}), sorted(files['texture']), sorted(groups)))
