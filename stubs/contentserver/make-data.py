#!/usr/bin/env python3
"""Writes the placeholder images the content JSON names, into the data folder beside it.

Reads data/meta_live_v830.json, finds each kind of content the way WallpaperManager2 and
StickersAndTemplateDB do (the first object under the key's name, its path from the root as folder)
and writes one solid-colour PNG per file name the app builds from it:
  static/categorized  <folder><filename>/<slot>/<filename><i><ext>, ..._t<thumbnailExt>
  parallax            the same with _b, _f, _m layers
  double              the same with _h, _l, _h_t, _l_t (home/lock and their thumbnails)
  live                <filename><i>_t<thumbnailExt> (the video <filename><i>.mp4 itself is not made)
  categories/colors   <folder><filename>/Data<i><ext> and Data1thumbnail<ext>
  stickers/backgrounds <folder><filename>/<slot>/<filename><i><ext>
Usage: python3 stubs/contentserver/make-data.py   (deletes no file; rewrites those it names)
"""
import json, os, struct, zlib, hashlib

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')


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
                'double': ['', '_h', '_l', '_h_t', '_l_t'], 'live': ['_t']}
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
        png(os.path.join(DATA, name), w, h, name.rsplit('/', 1)[0])
    print(len(files), 'images written under', DATA)


if __name__ == '__main__':
    main()
