#!/usr/bin/env python3
"""Writes the placeholder images the content JSON names, into the data folder beside it.

Reads data/meta_live_v830.json, finds each kind of content the way WallpaperManager2 and
StickersAndTemplateDB do (the first object under the key's name, its path from the root as folder)
and writes one solid-colour PNG (or MP4) per file name the app builds from it:
  static/categorized  <folder><filename>/<slot>/<filename><i><ext>, ..._t<thumbnailExt>
  parallax            the same with _b, _f, _m layers
  double              the same with _h, _l, _h_t, _l_t (home/lock and their thumbnails)
  live                <filename><i><ext> (a one-frame .mp4) and <filename><i>_t<thumbnailExt>
  each of these four  <folder><filename>/<slot>/Data1thumbnail<ext> and Data1<ext> (the home rows' tiles)
  categories/colors   <folder><filename>/Data<i><ext> and Data1thumbnail<ext>
  stickers/backgrounds <folder><filename>/<slot>/<filename><i><ext>
Usage: python3 stubs/contentserver/make-data.py [data folder]   (deletes no file; rewrites those it names)
Needs only the Python standard library.
"""
import json, os, struct, sys, zlib, hashlib

DATA = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')


def png(path, w, h, seed):
    rgb = hashlib.md5(seed.encode()).digest()[:3]
    raw = b''.join(b'\0' + rgb * w for _ in range(h))

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body) & 0xffffffff)
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


# A one-frame, one-second H.264 (Baseline, every macroblock I_PCM: raw samples, no encoder needed) MP4.
class Bits:
    def __init__(self): self.bits = []
    def u(self, n, v):
        for i in range(n - 1, -1, -1): self.bits.append((v >> i) & 1)
    def ue(self, v):
        v += 1; n = v.bit_length()
        self.u(n - 1, 0); self.u(n, v)
    def se(self, v): self.ue(2 * v - 1 if v > 0 else -2 * v)
    def align_zero(self):
        while len(self.bits) % 8: self.bits.append(0)
    def raw(self, data):
        assert len(self.bits) % 8 == 0
        for b in data: self.u(8, b)
    def trailing(self):
        self.bits.append(1); self.align_zero()
    def bytes(self):
        assert len(self.bits) % 8 == 0
        return bytes(int(''.join(map(str, self.bits[i:i + 8])), 2) for i in range(0, len(self.bits), 8))

def nal(ref_idc, kind, rbsp):
    out = bytearray([(ref_idc << 5) | kind]); zeros = 0
    for b in rbsp:
        if zeros >= 2 and b <= 3:
            out.append(3); zeros = 0
        out.append(b); zeros = zeros + 1 if b == 0 else 0
    return bytes(out)

def h264_frame(w_mbs, h_mbs, y, cb, cr):
    s = Bits()
    s.u(8, 66); s.u(8, 0xC0); s.u(8, 10)       # Baseline, constraint_set0/1, level 1.0
    s.ue(0); s.ue(0); s.ue(2); s.ue(1); s.u(1, 0)  # sps id, log2_max_frame_num-4, poc type 2, refs, gaps
    s.ue(w_mbs - 1); s.ue(h_mbs - 1); s.u(1, 1); s.u(1, 1); s.u(1, 0); s.u(1, 0)
    s.trailing(); sps = nal(3, 7, s.bytes())
    p = Bits()
    p.ue(0); p.ue(0); p.u(1, 0); p.u(1, 0); p.ue(0); p.ue(0); p.ue(0); p.u(1, 0); p.u(2, 0)
    p.se(0); p.se(0); p.se(0); p.u(1, 0); p.u(1, 0); p.u(1, 0)
    p.trailing(); pps = nal(3, 8, p.bytes())
    sl = Bits()
    sl.ue(0); sl.ue(7); sl.ue(0); sl.u(4, 0); sl.ue(0)   # first mb, I slice, pps, frame_num, idr_pic_id
    sl.u(1, 0); sl.u(1, 0); sl.se(0)                      # dec_ref_pic_marking, slice_qp_delta
    for _ in range(w_mbs * h_mbs):
        sl.ue(25); sl.align_zero()                        # I_PCM
        sl.raw(bytes([y]) * 256 + bytes([cb]) * 64 + bytes([cr]) * 64)
    sl.trailing(); idr = nal(3, 5, sl.bytes())
    return sps, pps, idr

def box(kind, *parts): 
    body = b''.join(parts); return struct.pack('>I', 8 + len(body)) + kind + body
def full(kind, ver, flags, *parts): return box(kind, struct.pack('>I', (ver << 24) | flags), *parts)

MATRIX = struct.pack('>9I', 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)

def mp4(path, w, h, seed):
    w, h = w - w % 16, h - h % 16
    yuv = hashlib.md5(seed.encode()).digest()[:3]
    sps, pps, idr = h264_frame(w // 16, h // 16, *(16 + b % 220 for b in yuv))
    sample = struct.pack('>I', len(idr)) + idr
    ftyp = box(b'ftyp', b'isom', struct.pack('>I', 512), b'isomiso2avc1mp41')
    avcc = box(b'avcC', bytes([1, sps[1], sps[2], sps[3], 0xFF, 0xE1]), struct.pack('>H', len(sps)), sps,
               bytes([1]), struct.pack('>H', len(pps)), pps)
    avc1 = box(b'avc1', b'\0' * 6, struct.pack('>H', 1), b'\0' * 16, struct.pack('>HH', w, h),
               struct.pack('>II', 0x480000, 0x480000), b'\0' * 4, struct.pack('>H', 1), b'\0' * 32,
               struct.pack('>Hh', 0x18, -1), avcc)
    def moov(offset):
        stbl = box(b'stbl', full(b'stsd', 0, 0, struct.pack('>I', 1), avc1),
                   full(b'stts', 0, 0, struct.pack('>III', 1, 1, 1000)),
                   full(b'stss', 0, 0, struct.pack('>II', 1, 1)),
                   full(b'stsc', 0, 0, struct.pack('>IIII', 1, 1, 1, 1)),
                   full(b'stsz', 0, 0, struct.pack('>III', 0, 1, len(sample))),
                   full(b'stco', 0, 0, struct.pack('>II', 1, offset)))
        minf = box(b'minf', full(b'vmhd', 0, 1, b'\0' * 8),
                   box(b'dinf', full(b'dref', 0, 0, struct.pack('>I', 1), full(b'url ', 0, 1))), stbl)
        mdia = box(b'mdia', full(b'mdhd', 0, 0, struct.pack('>IIIIHH', 0, 0, 1000, 1000, 0x55C4, 0)),
                   full(b'hdlr', 0, 0, b'\0' * 4, b'vide', b'\0' * 12, b'VideoHandler\0'), minf)
        tkhd = full(b'tkhd', 0, 3, struct.pack('>IIIII', 0, 0, 1, 0, 1000), b'\0' * 8,
                    struct.pack('>hhhH', 0, 0, 0, 0), MATRIX, struct.pack('>II', w << 16, h << 16))
        mvhd = full(b'mvhd', 0, 0, struct.pack('>IIIIIH', 0, 0, 1000, 1000, 0x10000, 0x100), b'\0' * 10,
                    MATRIX, b'\0' * 24, struct.pack('>I', 2))
        return box(b'moov', mvhd, box(b'trak', tkhd, mdia))
    size = len(moov(0))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(ftyp + moov(len(ftyp) + size + 8) + box(b'mdat', sample))


def find(node, key):
    """(object, folder) of the first object under key, depth first as the app searches."""
    if not isinstance(node, dict):
        return None
    if key in node:
        return node[key], key + '/'
    for name, value in node.items():
        found = find(value, key)
        if found:
            return found[0], name + '/' + found[1]
    return None


def main():
    root = json.load(open(os.path.join(DATA, 'meta_live_v830.json')))
    files = {}
    variants = {'static': ['', '_t'], 'categorized': ['', '_t'], 'parallax': ['', '_b', '_f', '_m'],
                'double': ['', '_h', '_l', '_h_t', '_l_t'], 'live': ['', '_t']}
    for key, suffixes in variants.items():
        groups, folder = find(root, key)
        if key == 'categorized':  # one more level: collection name -> groups
            groups = {name + '/' + g: slots for name, coll in groups.items() for g, slots in coll.items()}
        for group, slots in groups.items():
            prefix = folder + (group.split('/')[0] + '/' if key == 'categorized' else '')
            for slot, m in slots.items():
                base = f"{prefix}{m['filename']}/{slot}/{m['filename']}"
                for i in range(1, m['count'] + 1):
                    for s in suffixes:
                        ext = m['thumbnailExt'] if s.endswith('_t') else m['ext']
                        files[f'{base}{i}{s}{ext}'] = (72, 128) if not s.endswith('_t') else (36, 64)
                if key != 'categorized':  # the home rows' tiles (TrendingThumbAdapter, PopularWallpaperAdapter)
                    files[f"{prefix}{m['filename']}/{slot}/Data1thumbnail{m['ext']}"] = (36, 64)
                    files[f"{prefix}{m['filename']}/{slot}/Data1{m['ext']}"] = (72, 128)
    for key in ('categories', 'colors'):
        models, folder = find(root, key)
        for m in models.values():
            base = f"{folder}{m['filename']}/"
            for i in range(1, m['count'] + 1):
                files[f"{base}Data{i}{m['ext']}"] = (72, 128)
            files[f"{base}Data1thumbnail{m['ext']}"] = (36, 64)
    for key in ('stickers', 'backgrounds'):
        sets, folder = find(root, key)
        for variants_of_set in sets.values():
            for slot, m in variants_of_set.items():
                for i in range(1, m['count'] + 1):
                    files[f"{folder}{m['filename']}/{slot}/{m['filename']}{i}{m['ext']}"] = (64, 64) if key == 'stickers' else (72, 128)
    for name, (w, h) in sorted(files.items()):
        (mp4 if name.endswith('.mp4') else png)(os.path.join(DATA, name), w, h, name.rsplit('/', 1)[0])
    print(len(files), 'images written under', DATA)


if __name__ == '__main__':
    main()
