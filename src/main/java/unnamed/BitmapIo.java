package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class BitmapIo {

    public static final String TAG = StringDecoder.decode("", "");

    /**
     * saveRawBitmap: 保存Bitmap的原始像素为自定义格式的文件
     *
     * 请注意: 此方法保存的文件不能通过decodeFile方法加载, 只能通过loadBitmap加载.
     */

    public static boolean saveRawBitmap(Bitmap bitmap, String path) {
        DataOutputStream dos = null;
        boolean success = false;

        if (path != null && BitmapUtils.isValid(bitmap)) {
            File file = new File(path);

            //创建父目录
            File dir = file.getParentFile();
            if (dir != null) {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }

            if (file.exists()) {
                file.delete();
            }

            try {
                //写文件
                dos = new DataOutputStream(new FileOutputStream(file));

                //写文件头
                dos.writeInt(776097104); //4个字节文件标识
                dos.writeInt(bitmap.getWidth());  //4个字节宽
                dos.writeInt(bitmap.getHeight()); //4个字节高
                dos.writeInt((bitmap.getConfig() != null)?bitmap.getConfig().ordinal():
                                                          Bitmap.Config.ARGB_8888.ordinal());

                //写像素
                ByteBuffer buffer = ByteBuffer.wrap(new byte[bitmap.getRowBytes() * bitmap.getHeight()]);
                bitmap.copyPixelsToBuffer(buffer);
                dos.write(buffer.array());

                dos.close();
                success = true;

            } catch (OutOfMemoryError e) {
                Logger4.log(TAG, StringDecoder.decode("", ""));
                e.printStackTrace();
                System.gc();

            } catch (Exception e) {
                Logger4.log(TAG, StringDecoder.decode("", "") + e.getMessage());
                e.printStackTrace();
            }
            finally {
                try {
                    if (dos != null) {
                        dos.close();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            Logger4.log(TAG, StringDecoder.decode("", "") + path + StringDecoder.decode("", "") + bitmap);
        }

        return success;
    }

    /**
     * loadBitmap: 读取saveRawBitmap保存的自定义格式文件到Bitmap
     *
     * 请注意: 普通图片文件不能用此方法读取.
     */

    public static Bitmap loadBitmap(String path) {
        DataInputStream dis = null;
        Bitmap bitmap = null;

        if (path != null && !path.isEmpty()) {
            path = ContainsUtils.isFileScheme(path)?UriUtils.stringToPath(path):path;

            File file = new File(path);

            if (file.exists() && file.isFile() && file.length() > 0) {
                boolean badHeader = false;
                try {
                    //读文件
                    dis = new DataInputStream(new FileInputStream(file));

                    //读文件头
                    if (dis.readInt() == 776097104) {
                        //读宽高
                        int width  = dis.readInt();
                        int height = dis.readInt();
                        int config = dis.readInt();

                        //创建Bitmap
                        bitmap = Bitmap.createBitmap(width, height,  Bitmap.Config.values()[config]);

                        //读像素
                        ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
                        byte[] tmp = new byte[8192];
                        int  rC = 0;

                        do {
                            rC = dis.read(tmp);
                            if (rC != -1) {
                                buffer.put(tmp, 0, rC);
                            }
                        }
                        while (rC != -1);

                        ((Buffer) buffer).rewind();
                        bitmap.copyPixelsFromBuffer(buffer);
                    } else {
                        badHeader = true;
                    }

                } catch (OutOfMemoryError e) {
                    bitmap = null;
                    Logger4.log(TAG, StringDecoder.decode("", ""));
                    e.printStackTrace();
                    System.gc();

                } catch (IOException e) {
                    bitmap = null;
                    Logger4.log(TAG, StringDecoder.decode("", "") + e.getMessage());
                    e.printStackTrace();
                }
                finally {
                    try {
                        if (dis != null) {
                            dis.close();
                        }
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                //文件头不匹配时与无效文件一样记录日志
                if (!badHeader) {
                    return bitmap;
                }
            }
            Logger4.log(TAG, StringDecoder.decode("", "") + path + StringDecoder.decode("", "") + file + StringDecoder.decode("", "") + file.isFile() + StringDecoder.decode("", "") + file.length());
        }

        return bitmap;
    }

    /**
     * saveJpeg: 保存Bitmap为JPEG文件, ALPHA_8格式的Bitmap转为ARGB_8888后保存为PNG
     */

    public static void saveJpeg(Bitmap bitmap, String path) {
        if ((path != null) && (bitmap != null)) {
            File file = new File(path);

            //文件存在则直接删除
            if (!file.isDirectory()) {
                if (file.exists()) {
                    file.delete();
                }

                //创建文件的父目录
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    BufferedOutputStream bufferedOutputStream = null;

                    try {
                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));

                        if (bitmap.getConfig() == Bitmap.Config.ALPHA_8) {
                            final Bitmap temp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

                            Canvas canvas = new Canvas(temp);
                            canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

                            temp.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                            temp.recycle();

                        } else {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    } finally {
                        if (bufferedOutputStream != null) {
                            try {
                                bufferedOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * savePng: 保存Bitmap为PNG文件
     */

    public static boolean savePng(Bitmap bitmap, String path) {
        if ((path != null) && (bitmap != null)) {
            File file = new File(path);

            //文件存在则直接删除
            if (!file.isDirectory()) {
                if (file.exists()) {
                    file.delete();
                }

                BufferedOutputStream bufferedOutputStream = null;
                try {
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    if (bitmap.getConfig() == Bitmap.Config.ALPHA_8) {
                        final Bitmap temp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(temp);
                        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

                        temp.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                        temp.recycle();
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    if (bufferedOutputStream != null) {
                        try {
                            bufferedOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }
}
