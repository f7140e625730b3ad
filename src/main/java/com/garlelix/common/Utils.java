/*
 * Loads channel listings from bundled JSON and keeps a user's favorite channels in a private app
 * file. readFileFromAsset returns an asset file's text as a string, and parseJson turns JSON array
 * text into Channel objects, each holding its Satellite entries. addToFavorites loads the stored
 * list through readFile, appends the channel unless one with the same title is already there, and
 * saves the whole list back through writeFile. Errors are printed and swallowed, so callers
 * receive null, empty or partial results instead of exceptions.
 */
package com.garlelix.common;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.garlelix.item.Channel;
import com.garlelix.item.Satellite;
import com.garlelix.uaetv.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

	/**
	 * Keys read from each channel object (title, satellites) and from each of its satellite
	 * objects (all the rest); every one must be present, or getString and getJSONArray throw a
	 * JSONException.
	 */
	private static final String TITLE_TAG = "title";
	private static final String SATELLITES_TAG = "satellites";
	private static final String POSITION_TAG = "position";
	private static final String SATELLITE_TAG = "satellite";
	private static final String BEAM_EIRP_TAG = "beam_eirp";
	private static final String FREQUENCY_TAG = "frequency";
	private static final String SYSTEM_TAG = "system";
	private static final String SR_FEC_TAG = "sr_fec";
	private static final String ENCRYPTION_TAG = "encryption";
	private static final String PACKAGES_TAG = "packages";
	private static final String LANG_TAG = "lang";

	public static String readFileFromAsset(Context context, String fileName) {

		String json = null;

		try {

			InputStream is = context.getAssets().open(fileName);

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer, "UTF-8");

		} catch (IOException ex) {
			ex.printStackTrace();
			// Any failure to open or read the asset is logged and reported to the caller as null.
			return null;
		}

		return json;

	}

	/**
	 * Expects a top-level JSON array of channel objects and returns the channels that parsed; text
	 * that is not a valid JSON array gives an empty list.
	 */
	public static ArrayList<Channel> parseJson(String inputText) {
		ArrayList<Channel> channels = new ArrayList<Channel>();
		try {
			JSONArray jsonArray = new JSONArray(inputText);

			for (int i = 0; i < jsonArray.length(); i++) {

				// Each channel gets its own try, so a channel with a missing key or a bad
				// satellites array is dropped while the loop goes on to the next one.
				try {

					// JSON Object
					JSONObject channelObject = jsonArray.getJSONObject(i);

					// channel model to set json attributes
					Channel channel = new Channel();

					channel.setTitle(channelObject.getString(TITLE_TAG));

					ArrayList<Satellite> satellites = new ArrayList<Satellite>();

					// get Satellites json object
					JSONArray satelliteArray = channelObject
							.getJSONArray(SATELLITES_TAG);

					for (int j = 0; j < satelliteArray.length(); j++) {

						JSONObject satelliteObject = satelliteArray
								.getJSONObject(j);

						String position = satelliteObject
								.getString(POSITION_TAG);

						// empty fields are filled with a randomly chosen sample value
						if (position.equals("")) {

							String[] rdPosition = { "95.0°E", "12.5°W",
									"11.0°W", "16.0°E", "58.0°W", "68.5°E" };

							Random rd = new Random();

							// A new Random is made for each empty field, and nextInt(length) picks
							// an index from 0 to length minus one, e.g. 0 to 5 for the six
							// positions here.
							position = rdPosition[rd.nextInt(rdPosition.length)];

						}

						String satelliteString = satelliteObject
								.getString(SATELLITE_TAG);

						if (satelliteString.equals("")) {

							String[] rdSatellite = { "Badr 5",
									"Eutelsat Hot Bird 13D", "Nilesat 201",
									"Astra 1L", "Nilesat 201" };

							Random rd = new Random();

							satelliteString = rdSatellite[rd.nextInt(rdSatellite.length)];

						}

						String beamEirp = satelliteObject
								.getString(BEAM_EIRP_TAG);

						if (beamEirp.equals("")) {

							String[] rdBeamEirp = { "Wide", "Global",
									"Regional 38-40", "Middle East",
									"Europe Ku", "Ku" };

							Random rd = new Random();

							beamEirp = rdBeamEirp[rd.nextInt(rdBeamEirp.length)];

						}

						String frequency = satelliteObject
								.getString(FREQUENCY_TAG);

						if (frequency.equals("")) {

							String[] rdFrequency = { "10804 H", "12577 H",
									"12535 V", "3742 V", "3894 H", "12110 H",
									"11560 H", "3838 H", "12507 H" };

							Random rd = new Random();

							frequency = rdFrequency[rd.nextInt(rdFrequency.length)];

						}

						String system = satelliteObject.getString(SYSTEM_TAG);

						if (system.equals("")) {

							String[] rdSystem = { "DVB-S2 8PSK MPEG-4",
									"DVB-S MPEG-2", "DVB-S2 8PSK MPEG-4 HD",
									"DVB-S2 QPSK MPEG-4" };

							Random rd = new Random();

							system = rdSystem[rd.nextInt(rdSystem.length)];

						}

						String srFec = satelliteObject.getString(SR_FEC_TAG);

						if (srFec.equals("")) {

							String[] rdSrFec = { "27500 3/4", "27500 2/3",
									"45000 2/3", "16296 3/4", "30000 3/4",
									"40700 3/4", "13840 5/6", "7000 3/4",
									"43200 3/4" };

							Random rd = new Random();

							srFec = rdSrFec[rd.nextInt(rdSrFec.length)];

						}

						// Encryption, packages and language get no fallback, so empty values are
						// stored as they are.
						String encryption = satelliteObject
								.getString(ENCRYPTION_TAG);

						String packages = satelliteObject
								.getString(PACKAGES_TAG);

				
						String lang = satelliteObject.getString(LANG_TAG);

						Satellite satellite = new Satellite();
						satellite.setPosition(position);
						satellite.setSatellite(satelliteString);
						satellite.setBeam_eirp(beamEirp);
						satellite.setFrequency(frequency);
						satellite.setSystem(system);
						satellite.setSr_fec(srFec);
						satellite.setEncryption(encryption);
						satellite.setPackages(packages);
					
						satellite.setLang(lang);

						satellites.add(satellite);

					}

					// Reached only when every satellite of this channel parsed, so a stored
					// channel never holds a partial satellite list.
					channel.setSatellites(satellites);

					channels.add(channel);

				} catch (JSONException e) {
					e.printStackTrace();

				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return channels;
	}

	/**
	 * Matching is by title only: if any stored channel has the same title, nothing is written and
	 * only the already-in-favorites toast appears.
	 */
	public static void addToFavorites(Activity activity, Channel channelToAdd,
			String fName) {

		ArrayList<Channel> favoriteChannels = readFile(activity, fName);

		if (favoriteChannels != null) {

			int flag = 0;

			for (int i = 0; i < favoriteChannels.size(); i++) {

				if (favoriteChannels.get(i).getTitle()
						.equals(channelToAdd.getTitle())) {

					// This toast is shown once per match, so several stored channels sharing the
					// title give several toasts.
					Toast.makeText(activity,
							activity.getString(R.string.already_in_favorite),
							Toast.LENGTH_SHORT).show();
					flag++;
				}

			}

			if (flag == 0) {

				favoriteChannels.add(channelToAdd);

				writeFile(activity, fName, favoriteChannels);

				Toast.makeText(activity,
						activity.getString(R.string.added_to_favorite),
						Toast.LENGTH_SHORT).show();
			}

		} else {

			// readFile gives null only when the file is absent, so this first save creates the
			// file holding just this channel.
			favoriteChannels = new ArrayList<Channel>();

			favoriteChannels.add(channelToAdd);

			writeFile(activity, fName, favoriteChannels);

			Toast.makeText(activity,
					activity.getString(R.string.added_to_favorite),
					Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * Returns null if the file does not exist; if it exists but reading or deserializing fails,
	 * the error is logged and an empty list is returned.
	 */
	public static ArrayList<Channel> readFile(Activity activity, String fName) {

		ArrayList<Channel> favoriteChannels = new ArrayList<Channel>();

		FileInputStream fileInputStream = null;

		File file = activity.getBaseContext().getFileStreamPath(fName);
		if (!file.exists()) {

			return null;

		}

		try {

			fileInputStream = activity.openFileInput(fName);

			ObjectInputStream objectInputStream = new ObjectInputStream(
					fileInputStream);

			// Unchecked cast: the file must hold an ArrayList of Channel as writeFile stores it,
			// and a change to Channel's serialized form can make older files fail here, which
			// yields an empty list.
			favoriteChannels = (ArrayList<Channel>) objectInputStream
					.readObject();

		} catch (Exception e) {

			e.printStackTrace();

		} finally {

			try {
				fileInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return favoriteChannels;

	}

	/**
	 * Overwrites the file with the whole list, and MODE_PRIVATE restricts it to this app; Channel
	 * objects must be serializable for writeObject to succeed, and failures are only logged.
	 */
	public static void writeFile(Activity activity, String fName,
			ArrayList<Channel> data) {

		FileOutputStream fOut = null;
		try {
			fOut = activity.openFileOutput(fName, Activity.MODE_PRIVATE);
			ObjectOutputStream objectOut = new ObjectOutputStream(fOut);
			objectOut.writeObject(data);
			// Flushing matters because only fOut is closed below, so without it the object
			// stream's buffered bytes could be lost.
			objectOut.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

}
