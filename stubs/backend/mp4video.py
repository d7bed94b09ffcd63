"""An MP4 writer in plain Python for the stub backend (no video encoder is installed here and Pillow
writes no video): mp4_bytes(frames, fps) turns PIL RGB frames of one size (even sides) into an MP4
file's bytes. The video is H.264 Constrained Baseline (profile_idc 66, constraint_set1) that needs no
encoder: every picture is one I slice (IDR on key frames) of I_PCM macroblocks, which carry their samples raw (256
luma, 2x64 chroma, 4:2:0, BT.601 limited range); the SPS crops the picture to the frames' size when
it is not a multiple of 16, and names the lowest level that fits the size, the rate and the bitrate.
The container: ftyp, moov (one avc1 track, its sync samples the key frames; with sound, a 'sowt' track:
16-bit mono little-endian PCM at SOUND_RATE), mdat with the pictures as 4-byte length-prefixed NAL units, then the sound.
"""
import re
import struct

from PIL import Image

TIMESCALE = 90000
SOUND_RATE = 8000
# level_idc, MaxMBPS, MaxFS, MaxDpbMbs, MaxBR (1000 bit/s), MinCR (H.264 Table A-1)
LEVELS = [(10, 1485, 99, 396, 64, 2), (11, 3000, 396, 900, 192, 2), (12, 6000, 396, 2376, 384, 2),
          (13, 11880, 396, 2376, 768, 2), (20, 11880, 396, 2376, 2000, 2), (21, 19800, 792, 4752, 4000, 2),
          (22, 20250, 1620, 8100, 4000, 2), (30, 40500, 1620, 8100, 10000, 2),
          (31, 108000, 3600, 18000, 14000, 4), (32, 216000, 5120, 20480, 20000, 4),
          (40, 245760, 8192, 32768, 20000, 4), (41, 245760, 8192, 32768, 50000, 2),
          (42, 522240, 8704, 34816, 50000, 2), (50, 589824, 22080, 110400, 135000, 2),
          (51, 983040, 36864, 184320, 240000, 2), (52, 2073600, 36864, 184320, 240000, 2)]
# BT.601 studio range: Y 16..235, Cb/Cr 16..240, as an RGB -> RGB matrix for Image.convert
YCBCR = (65.481 / 255, 128.553 / 255, 24.966 / 255, 16,
         -37.797 / 255, -74.203 / 255, 112.0 / 255, 128,
         112.0 / 255, -93.786 / 255, -18.214 / 255, 128)


class Bits:
    """An RBSP written bit by bit: u(n), ue(v), se(v), the trailing bits."""

    def __init__(self):
        self.out, self.acc, self.n = bytearray(), 0, 0

    def u(self, n, value):
        self.acc, self.n = (self.acc << n) | value, self.n + n
        while self.n >= 8:
            self.n -= 8
            self.out.append((self.acc >> self.n) & 0xFF)
        self.acc &= (1 << self.n) - 1
        return self

    def ue(self, value):
        return self.u(2 * (value + 1).bit_length() - 1, value + 1)

    def se(self, value):
        return self.ue(2 * value - 1 if value > 0 else -2 * value)

    def align(self):
        return self.u((8 - self.n) % 8, 0)

    def raw(self, data):
        self.out += data
        return self

    def trailing(self):
        return bytes(self.u(1, 1).align().out)


def nal(ref_idc, unit_type, rbsp):
    """A NAL unit: its header byte, then the RBSP with an emulation-prevention byte 0x03 after every
    two zero bytes that a byte 0x00..0x03 follows."""
    return bytes([ref_idc << 5 | unit_type]) + re.sub(b"\x00\x00(?=[\x00-\x03])", b"\x00\x00\x03", rbsp)


def level(mbs_wide, mbs_high, fps, frame_bytes):
    mbs = mbs_wide * mbs_high
    for idc, mbps, fs, dpb, br, mincr in LEVELS:
        if (mbs <= fs and max(mbs_wide, mbs_high) ** 2 <= 8 * fs and mbs <= dpb and mbs * fps <= mbps
                and frame_bytes * 8 * fps <= br * 1200 and frame_bytes * fps * mincr <= 384 * mbps):
            return idc
    raise ValueError("no H.264 level fits %dx%d macroblocks at %s fps" % (mbs_wide, mbs_high, fps))


def sps(width, height, mbs_wide, mbs_high, level_idc):
    b = Bits().u(8, 66).u(8, 0x40).u(8, level_idc).ue(0)  # profile, constraint_set1, level, sps id
    b.ue(0).ue(2).ue(1).u(1, 0)  # log2_max_frame_num - 4, pic_order_cnt_type 2, one reference frame, no gaps
    b.ue(mbs_wide - 1).ue(mbs_high - 1).u(1, 1).u(1, 1)  # size in macroblocks, frames only, direct 8x8
    crop_right, crop_bottom = (16 * mbs_wide - width) // 2, (16 * mbs_high - height) // 2
    b.u(1, 1 if crop_right or crop_bottom else 0)
    if crop_right or crop_bottom:
        b.ue(0).ue(crop_right).ue(0).ue(crop_bottom)  # left, right, top, bottom in 2-sample units
    b.u(1, 1).u(1, 0).u(1, 0).u(1, 1)  # VUI: no aspect ratio, no overscan info, video signal type
    b.u(3, 5).u(1, 0).u(1, 1).u(8, 6).u(8, 6).u(8, 6)  # unspecified format, limited range, BT.601 (SMPTE 170M)
    b.u(1, 0).u(1, 0).u(1, 0).u(1, 0).u(1, 0)  # no chroma location, timing, NAL or VCL HRD, pic struct
    b.u(1, 1).u(1, 1).ue(0).ue(0).ue(16).ue(16).ue(0).ue(1)  # bitstream restriction: no reordering, one frame
    return nal(3, 7, b.trailing())


def pps():
    b = Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0)  # pps id, sps id, CAVLC, no field order, one slice group
    b.ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0)  # ref idx defaults, no weighted prediction, qp offsets 0
    b.u(1, 1).u(1, 0).u(1, 0)  # deblocking control present, no constrained intra, no redundant pictures
    return nal(3, 8, b.trailing())


def planes(frame, mbs_wide, mbs_high):
    """The frame's Y, Cb, Cr planes (BT.601), padded to whole macroblocks, chroma halved both ways."""
    padded = Image.new("RGB", (16 * mbs_wide, 16 * mbs_high))
    padded.paste(frame.convert("RGB"), (0, 0))
    y, cb, cr = padded.convert("RGB", matrix=YCBCR).split()
    return y.tobytes(), cb.reduce(2).tobytes(), cr.reduce(2).tobytes()  # each chroma sample: a 2x2 mean


def idr_slice(frame, index, mbs_wide, mbs_high, key_every=1):
    """One picture (IDR every key_every-th): an I slice header, then every macroblock as I_PCM (mb_type 25,
    zero bits up to the byte, 256 luma samples, 64 Cb, 64 Cr, each block row by row)."""
    y, cb, cr = planes(frame, mbs_wide, mbs_high)
    w, cw = 16 * mbs_wide, 8 * mbs_wide
    b = Bits().ue(0).ue(7).ue(0).u(4, index % key_every % 16)  # first mb, I slice, pps id, frame_num
    if index % key_every == 0:
        b.ue(index // key_every % 2).u(1, 0).u(1, 0)  # idr_pic_id, keep prior pictures, no long-term
    else:
        b.u(1, 0)  # sliding-window reference marking
    b.se(0).ue(1)  # qp delta 0, deblocking off
    for my in range(mbs_high):
        for mx in range(mbs_wide):
            b.ue(25).align()
            b.raw(b"".join(y[(16 * my + r) * w + 16 * mx:(16 * my + r) * w + 16 * mx + 16] for r in range(16)))
            for c in (cb, cr):
                b.raw(b"".join(c[(8 * my + r) * cw + 8 * mx:(8 * my + r) * cw + 8 * mx + 8] for r in range(8)))
    return nal(3, 5 if index % key_every == 0 else 1, b.trailing())


def box(kind, *parts):
    payload = b"".join(parts)
    return struct.pack(">I4s", 8 + len(payload), kind) + payload


def full_box(kind, version, flags, *parts):
    return box(kind, struct.pack(">I", version << 24 | flags), *parts)


MATRIX = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)


def sound_trak(count, offset):
    """The sound track: count 16-bit mono PCM samples ('sowt') at SOUND_RATE, one chunk at offset."""
    sowt = box(b"sowt", bytes(6), struct.pack(">H", 1), bytes(8), struct.pack(">HHHHI", 1, 16, 0, 0, SOUND_RATE << 16))
    stbl = box(b"stbl",
               full_box(b"stsd", 0, 0, struct.pack(">I", 1), sowt),
               full_box(b"stts", 0, 0, struct.pack(">III", 1, count, 1)),
               full_box(b"stsc", 0, 0, struct.pack(">IIII", 1, 1, count, 1)),
               full_box(b"stsz", 0, 0, struct.pack(">II", 2, count)),
               full_box(b"stco", 0, 0, struct.pack(">II", 1, offset)))
    minf = box(b"minf", full_box(b"smhd", 0, 0, bytes(4)),
               box(b"dinf", full_box(b"dref", 0, 0, struct.pack(">I", 1), full_box(b"url ", 0, 1))), stbl)
    mdia = box(b"mdia", full_box(b"mdhd", 0, 0, struct.pack(">IIIIHH", 0, 0, SOUND_RATE, count, 0x55C4, 0)),
               full_box(b"hdlr", 0, 0, bytes(4), b"soun", bytes(12), b"SoundHandler\x00"), minf)
    tkhd = full_box(b"tkhd", 0, 3, struct.pack(">IIIII", 0, 0, 2, 0, count * 1000 // SOUND_RATE), bytes(8),
                    struct.pack(">hhhH", 0, 0, 0x100, 0), MATRIX, struct.pack(">II", 0, 0))
    return box(b"trak", tkhd, mdia)


def moov(width, height, fps, samples, level_idc, sps_nal, pps_nal, mdat_offset, key_every=1, sound=b""):
    count, delta = len(samples), round(TIMESCALE / fps)
    duration_ms = count * delta * 1000 // TIMESCALE
    avcc = box(b"avcC", bytes([1, 66, 0x40, level_idc, 0xFF, 0xE1]), struct.pack(">H", len(sps_nal)), sps_nal,
               b"\x01", struct.pack(">H", len(pps_nal)), pps_nal)
    avc1 = box(b"avc1", bytes(6), struct.pack(">H", 1), bytes(16), struct.pack(">HHIIIH", width, height, 0x480000,
               0x480000, 0, 1), bytes(32), struct.pack(">Hh", 0x18, -1), avcc)
    stbl = box(b"stbl",
               full_box(b"stsd", 0, 0, struct.pack(">I", 1), avc1),
               full_box(b"stts", 0, 0, struct.pack(">III", 1, count, delta)),
               full_box(b"stsc", 0, 0, struct.pack(">IIII", 1, 1, count, 1)),
               full_box(b"stsz", 0, 0, struct.pack(">II", 0, count), *(struct.pack(">I", len(s)) for s in samples)),
               full_box(b"stco", 0, 0, struct.pack(">II", 1, mdat_offset)),
               full_box(b"stss", 0, 0, struct.pack(">I", len(range(0, count, key_every))),
                        *(struct.pack(">I", i + 1) for i in range(0, count, key_every))))
    minf = box(b"minf", full_box(b"vmhd", 0, 1, bytes(8)),
               box(b"dinf", full_box(b"dref", 0, 0, struct.pack(">I", 1), full_box(b"url ", 0, 1))), stbl)
    mdia = box(b"mdia", full_box(b"mdhd", 0, 0, struct.pack(">IIIIHH", 0, 0, TIMESCALE, count * delta, 0x55C4, 0)),
               full_box(b"hdlr", 0, 0, bytes(4), b"vide", bytes(12), b"VideoHandler\x00"), minf)
    tkhd = full_box(b"tkhd", 0, 3, struct.pack(">IIIII", 0, 0, 1, 0, duration_ms), bytes(8),
                    struct.pack(">hhhH", 0, 0, 0, 0), MATRIX, struct.pack(">II", width << 16, height << 16))
    mvhd = full_box(b"mvhd", 0, 0, struct.pack(">IIIIIH", 0, 0, 1000, duration_ms, 0x10000, 0x100), bytes(10),
                    MATRIX, bytes(24), struct.pack(">I", 3 if sound else 2))
    sound_traks = [sound_trak(len(sound) // 2, mdat_offset + sum(map(len, samples)))] if sound else []
    return box(b"moov", mvhd, box(b"trak", tkhd, mdia), *sound_traks)


def mp4_bytes(frames, fps, key_every=1, sound=b""):
    """The MP4 file (bytes) that shows the PIL frames (one size, even sides) at fps frames a second, a key
    frame every key_every-th, with sound (16-bit mono little-endian PCM at SOUND_RATE) if given."""
    width, height = frames[0].size
    if width % 2 or height % 2:
        raise ValueError("frame sides must be even: %dx%d" % (width, height))
    mbs_wide, mbs_high = (width + 15) // 16, (height + 15) // 16
    samples = [struct.pack(">I", len(n)) + n for n in (idr_slice(f, i, mbs_wide, mbs_high, key_every) for i, f in enumerate(frames))]
    level_idc = level(mbs_wide, mbs_high, fps, max(len(s) for s in samples))
    sps_nal, pps_nal = sps(width, height, mbs_wide, mbs_high, level_idc), pps()
    ftyp = box(b"ftyp", b"isom", struct.pack(">I", 0x200), b"isomiso2avc1mp41")
    offset = len(ftyp) + len(moov(width, height, fps, samples, level_idc, sps_nal, pps_nal, 0, key_every, sound)) + 8
    return (ftyp + moov(width, height, fps, samples, level_idc, sps_nal, pps_nal, offset, key_every, sound)
            + box(b"mdat", *samples, sound))
