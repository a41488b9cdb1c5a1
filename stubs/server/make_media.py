# Writes the stand-in server's media (tiny generated PNGs, WAV tones, a track-less MP4 container and
# the upgrade's placeholder download)
# into data/media/. Run once from this folder: python3 make_media.py
import math, os, struct, wave, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data', 'media')
os.makedirs(OUT, exist_ok=True)

def png(name, w, h, pixel):
    rows = b''.join(b'\0' + bytes(c for x in range(w) for c in pixel(x, y)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))
    open(os.path.join(OUT, name), 'wb').write(data)

def disc(color, back=(255, 255, 255)):
    return lambda x, y: color if (x - 24) ** 2 + (y - 24) ** 2 < 400 else back

def scene(moved):
    def p(x, y):
        if 8 <= x < 24 and 8 <= y < 24: return (60, 180, 80) if moved else (230, 60, 60)
        sx = 44 if moved else 36
        if sx <= x < sx + 12 and 36 <= y < 48: return (60, 90, 230)
        return (250, 240, 200)
    return p

def tone(name, freqs, ms=180, rate=8000):
    with wave.open(os.path.join(OUT, name), 'wb') as w:
        w.setnchannels(1); w.setsampwidth(1); w.setframerate(rate)
        n = rate * ms // 1000
        w.writeframes(bytes(int(128 + 90 * math.sin(2 * math.pi * freqs[i * len(freqs) // n] * i / rate))
                            for i in range(n)))

png('bg.png', 96, 64, lambda x, y: (200, 230, 250) if y < 44 else (150, 210, 120))
png('red.png', 48, 48, disc((230, 60, 60)))
png('green.png', 48, 48, disc((60, 180, 80)))
png('blue.png', 48, 48, disc((60, 90, 230)))
png('yellow.png', 48, 48, disc((240, 200, 40)))
png('spot.png', 64, 64, scene(False))
png('spot2.png', 64, 64, scene(True))
tone('correct.wav', [660, 880])
tone('wrong.wav', [220, 180])
tone('wait.wav', [440])
tone('say.wav', [523, 587, 659], ms=240)

def box(t, d): return struct.pack('>I', 8 + len(d)) + t + d
# ISO base media file: ftyp and a movie header of 2 s, with no tracks (nothing here can encode video)
mvhd = struct.pack('>B3xIIII', 0, 0, 0, 1000, 2000) + struct.pack('>IH10x', 0x10000, 0x100) \
    + struct.pack('>9I', 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000) + bytes(24) + struct.pack('>I', 1)
open(os.path.join(OUT, 'clip.mp4'), 'wb').write(box(b'ftyp', b'isom' + struct.pack('>I', 512) + b'isomiso2mp41')
                                                 + box(b'moov', box(b'mvhd', mvhd)))
open(os.path.join(OUT, 'app-latest.apk'), 'w').write('Placeholder of the stand-in server: the upgrade download, not an app.\n')
