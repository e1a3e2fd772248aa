/*
 * Ogg audio extractor. It peeks at the first page to choose a FLAC, Vorbis or Opus StreamReader,
 * then drives that reader through a state machine on every read call. State 0 reads header packets
 * until the format is known, emits the format and chooses an Ogg seeker. State 1 skips to the
 * payload start. State 2 lets the seeker run, publishes a seek map once and writes each packet as
 * a sample. State 3 ends with -1. init must come before read, since read requires output, and seek
 * either restarts the reader or sets a target granule.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;

import helpers.Utils;

public class TypeSniffingExtractor implements Extractor {

    /**
     * Set by init; read checks that it is non-null before doing anything else.
     */
    public ExtractorOutput output;
    /**
     * Stays null until a sniff succeeds, and is then kept for the rest of the stream.
     */
    public StreamReader reader;
    /**
     * Becomes true once the single track has been created and wired to the reader, so that setup
     * runs once.
     */
    public boolean initialized;

    @Override
    public boolean sniff(ExtractorInput inp) throws IOException {
        try {
            // A ParserException escaping the sniff is reported as no match instead of an error.
            return sniffInput(inp);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput inp, PositionHolder positionHolder) throws IOException {
        Utils.checkNotNull(output);

        if (reader == null) {
            // A successful sniff call may already have set the reader. If it has not, read sniffs
            // here and throws a ParserException when no supported signature is found.
            if (!sniffInput(inp)) {
                throw ParserException.create("Failed to determine bitstream type", null);
            }
            // Sniffing only peeks, so the peek position is rewound before reading starts from the
            // true input position.
            inp.resetPeekPosition();
        }

        if (!initialized) {
            // track type 1: audio
            TrackOutput trackOutput = output.track(0, 1);
            output.endTracks();
            StreamReader streamReader = reader;
            streamReader.extractorOutput = output;
            streamReader.trackOutput = trackOutput;
            streamReader.reset(true);
            initialized = true;
        }

        StreamReader streamReader = reader;
        Utils.checkNotNull(streamReader.trackOutput);
        int state = streamReader.state;
        if (state == 0) {
            // Reads header packets until the stream reader has its setup data.
            boolean headersRead;
            while (true) {
                // If populate fails, the input ended before the headers were complete, so the
                // state becomes 3 and read returns -1.
                if (!streamReader.packetReader.populate(inp)) {
                    streamReader.state = 3;
                    headersRead = false;
                    break;
                }
                long position = inp.getPosition();
                long payloadStart = streamReader.payloadStartPosition;
                // Records the bytes consumed by the packet just read, measured from where its
                // payload began. In state 2, a positive value makes that packet get used before a
                // new one is populated.
                streamReader.lengthOfReadPacket = position - payloadStart;
                // readHeaders returning false ends the loop with complete setup data. Returning
                // true means more header packets follow, so the next payload start is the current
                // position.
                if (!streamReader.readHeaders(streamReader.packetReader.packetArray, payloadStart, streamReader.setupData)) {
                    headersRead = true;
                    break;
                }
                streamReader.payloadStartPosition = inp.getPosition();
            }
            if (headersRead) {
                Format format = streamReader.setupData.format;
                streamReader.sampleRate = format.sampleRate;
                // formatSet keeps the format from being sent to the track a second time.
                if (!streamReader.formatSet) {
                    streamReader.trackOutput.format(format);
                    streamReader.formatSet = true;
                }
                // Seeker choice: a seeker supplied by the setup data comes first. An unknown
                // length (-1) gives an unseekable seeker. Otherwise a DefaultOggSeeker spans from
                // the payload start to the input end, using the current page's size, its granule
                // and whether its header type has bit 0x04 set.
                OggSeeker setupSeeker = streamReader.setupData.oggSeeker;
                if (setupSeeker != null) {
                    streamReader.oggSeeker = setupSeeker;
                } else if (inp.getLength() == -1L) {
                    streamReader.oggSeeker = new StreamReader.UnseekableOggSeeker(null);
                } else {
                    OggPacket pageHeader = streamReader.packetReader.pageHeader;
                    boolean lastPage = (pageHeader.type & 4) != 0;
                    streamReader.oggSeeker = new DefaultOggSeeker(streamReader, streamReader.payloadStartPosition, inp.getLength(),
                        pageHeader.headerSize + pageHeader.bodySize, pageHeader.granulePosition, lastPage);
                }
                streamReader.state = 2;
                OggPacketReader packetReader = streamReader.packetReader;
                ParsableBuffer packetArray = packetReader.packetArray;
                byte[] data = packetArray.data;
                // An array that is already 65025 bytes long is kept. Otherwise it is copied to
                // max(65025, limit) bytes with the limit preserved; for example, a 300-byte array
                // with limit 200 becomes 65025 bytes with limit 200.
                if (data.length == 65025) {
                    return 0;
                }
                packetArray.replaceData(Arrays.copyOf(data, Math.max(65025, packetArray.limit)), packetReader.packetArray.limit);
                return 0;
            }
        } else {
            if (state == 1) {
                // Skips the stored payload start, then continues in state 2 on the next call.
                inp.skipFully((int) streamReader.payloadStartPosition);
                streamReader.state = 2;
                return 0;
            }
            // State 3 falls through to return -1; any state outside 0 to 3 throws.
            if (state != 2) {
                if (state != 3) {
                    throw new IllegalStateException();
                }
            } else {
                // A non-negative result is a byte position: it is stored in positionHolder and 1
                // is returned. Values below -1 encode a reached granule as -(v+2); for example, -7
                // gives granule 5. Exactly -1 means no seek action is needed.
                long seekPosition = streamReader.oggSeeker.read(inp);
                if (seekPosition >= 0L) {
                    positionHolder.position = seekPosition;
                    return 1;
                }
                if (seekPosition < -1L) {
                    streamReader.onSeekProcessed(-(seekPosition + 2L));
                }
                // The seek map is created from the seeker and published to the output once per
                // reader.
                if (!streamReader.seekMapSet) {
                    ExtractorSeekMap seekMap = streamReader.oggSeeker.createSeekMap();
                    Utils.checkNotNull(seekMap);
                    streamReader.extractorOutput.seekMap(seekMap);
                    streamReader.seekMapSet = true;
                }
                // The packet left over from header reading (lengthOfReadPacket > 0) is consumed
                // first; otherwise a new packet is populated. If neither is available, the input
                // is over and the state becomes 3.
                if (streamReader.lengthOfReadPacket > 0L || streamReader.packetReader.populate(inp)) {
                    streamReader.lengthOfReadPacket = 0L;
                    ParsableBuffer payload = streamReader.packetReader.packetArray;
                    long granulesInPacket = streamReader.preparePayload(payload);
                    if (granulesInPacket >= 0L) {
                        long currentGranule = streamReader.currentGranule;
                        // A sample is written only once the position reaches the target granule;
                        // with the target at -1, every packet qualifies. The timestamp is
                        // currentGranule * 1000000 / sampleRate, so granule 88200 at 44100 Hz
                        // gives 2000000 µs.
                        if (currentGranule + granulesInPacket >= streamReader.targetGranule) {
                            long timeUs = currentGranule * 1000000L / streamReader.sampleRate;
                            streamReader.trackOutput.sampleData(payload, payload.limit);
                            streamReader.trackOutput.sampleMetadata(timeUs, 1, payload.limit, 0, null);
                            // Clearing the target after the first sample at or past it lets all
                            // later packets pass the check.
                            streamReader.targetGranule = -1L;
                        }
                    }
                    streamReader.currentGranule += granulesInPacket;
                    return 0;
                }
                streamReader.state = 3;
            }
        }
        return -1;
    }

    @Override
    public void seek(long position, long timeUs) {
        StreamReader streamReader = reader;
        if (streamReader != null) {
            OggPacketReader packetReader = streamReader.packetReader;
            // Clears the packet reader so that no half-read page carries over to the new position.
            packetReader.pageHeader.reset();
            packetReader.packetArray.reset(0);
            packetReader.currentSegmentIndex = -1;
            packetReader.populated = false;
            // Position 0 restarts the reader, passing whether no seek map has been published yet.
            // Otherwise, if the headers are done, the target granule becomes sampleRate * timeUs /
            // 1000000; for example, 48000 Hz and 2500000 µs give 120000, which goes to the seeker
            // in state 2.
            if (position == 0L) {
                streamReader.reset(!streamReader.seekMapSet);
            } else if (streamReader.state != 0) {
                long targetGranule = streamReader.targetGranule = streamReader.sampleRate * timeUs / 1000000L;
                OggSeeker oggSeeker = streamReader.oggSeeker;
                oggSeeker.startSeek(targetGranule);
                streamReader.state = 2;
            }
        }
    }

    @Override
    public void release() {
    }

    public final boolean sniffInput(ExtractorInput inp) throws IOException {
        OggPacket oggPacket = new OggPacket();

        // Only a first page that populates and whose header type has bit 0x02 set is considered.
        if (!oggPacket.populate(inp, true)
            || (oggPacket.type & 0x02) != 0x02) {
            return false;
        }

        // At most 8 bytes of the first packet body are peeked, enough for each signature check
        // below.
        int length = Math.min(oggPacket.bodySize, 8);
        ParsableBuffer buf = new ParsableBuffer(length);
        inp.peekFully(buf.data, 0, length);
        buf.setPosition(0);

        // 0x7F packet type followed by the "fLaC" marker
        if (buf.bytesLeft() >= 5 && buf.readUnsignedByte() == 127 && buf.readUnsignedInt() == 1179402563L) {
            reader = new FlacReader();
        } else {
            // Checks run in order FLAC, Vorbis, then Opus, and the buffer is rewound before each
            // one.
            buf.setPosition(0);
            boolean isVorbis = false;
            try {
                // A ParserException thrown by the Vorbis check counts as not Vorbis.
                isVorbis = Utils.verifyVorbisHeader(1, buf, true);
            } catch (ParserException e) {
            }
            if (isVorbis) {
                reader = new VorbisReader();
            } else {
                buf.setPosition(0);
                int bytesLeft = buf.bytesLeft();
                byte[] signature = OpusReader.OPUS_ID_SIGNATURE;
                boolean isOpus;
                // Bodies shorter than the Opus signature cannot match; otherwise the leading bytes
                // are compared with OPUS_ID_SIGNATURE.
                if (bytesLeft < signature.length) {
                    isOpus = false;
                } else {
                    byte[] bytes = new byte[signature.length];
                    int signatureLength = signature.length;
                    System.arraycopy(buf.data, buf.position, bytes, 0, signatureLength);
                    buf.position += signatureLength;
                    isOpus = Arrays.equals(bytes, signature);
                }
                if (!isOpus) {
                    return false;
                }
                reader = new OpusReader();
            }
        }
        return true;
    }


    static {
        // Initializes the factory together with this class.
        TypeSniffingExtractorFactory factory = TypeSniffingExtractorFactory.INSTANCE;
    }
}
