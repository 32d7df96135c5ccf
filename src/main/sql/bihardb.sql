-- The database that ships as the asset bihardb.sqlite (DataBaseHelper copies it on first run).
-- The build makes the asset from this file. District, block and panchayat codes are shared with
-- the web-service replacement's seed (stubs/service/seed.txt).
PRAGMA user_version = 1;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE Districts (DistCode TEXT, DistName TEXT, DistNameHN TEXT);
INSERT INTO Districts VALUES ('230', 'Patna', 'पटना');
INSERT INTO Districts VALUES ('219', 'Gaya', 'गया');
INSERT INTO Districts VALUES ('228', 'Nalanda', 'नालंदा');

CREATE TABLE Blocks (DistCode TEXT, BlockCode TEXT, PFMScode TEXT, BlockName TEXT, BlockNameHN TEXT);
INSERT INTO Blocks VALUES ('230', '2301', 'PT2301', 'Phulwari', 'फुलवारी');
INSERT INTO Blocks VALUES ('230', '2302', 'PT2302', 'Danapur', 'दानापुर');
INSERT INTO Blocks VALUES ('219', '2191', 'GY2191', 'Bodh Gaya', 'बोधगया');
INSERT INTO Blocks VALUES ('228', '2281', 'NL2281', 'Rajgir', 'राजगीर');

CREATE TABLE Panchayat (DistrictCode TEXT, BlockCode TEXT, PanchayatCode TEXT, PanchayatName TEXT, PanchayatNameHnd TEXT);
INSERT INTO Panchayat VALUES ('230', '2301', '230101', 'Gonpura', 'गोनपुरा');
INSERT INTO Panchayat VALUES ('230', '2301', '230102', 'Kurthaul', 'कुरथौल');
INSERT INTO Panchayat VALUES ('230', '2301', '230103', 'Phulwari Sharif', 'फुलवारी शरीफ');
INSERT INTO Panchayat VALUES ('230', '2302', '230201', 'Kothwan', 'कोथवां');
INSERT INTO Panchayat VALUES ('219', '2191', '219101', 'Bakraur', 'बकरौर');
INSERT INTO Panchayat VALUES ('228', '2281', '228101', 'Pilkhi', 'पिलखी');

CREATE TABLE Panchayat_Old (DistrictCode TEXT, BlockCode TEXT, PfmsBlockCode TEXT, PanchayatCode TEXT, PanchayatName TEXT, PanchayatNameHnd TEXT, AreaType TEXT);
CREATE TABLE Bankdetail (BankId TEXT, Bankname TEXT);
CREATE TABLE Ifscdata (Distcode TEXT, Ifsccode TEXT, Branchcode TEXT);
CREATE TABLE UserLogin (UserId TEXT, Password TEXT, UserRole TEXT, Username TEXT, Distcode TEXT, Blockcode TEXT);
CREATE TABLE UploadBenPhotos (ID INTEGER PRIMARY KEY AUTOINCREMENT, DistrictCode TEXT, BlockCode TEXT, PanchayatCode TEXT,
    BenID TEXT, UserID TEXT, BenPhoto TEXT, BenIdPhoto TEXT);
CREATE TABLE AccountDataList (Bennumber TEXT, VillName TEXT, WardName TEXT, FirstName TEXT, FatherName TEXT,
    AccontNumber TEXT, Ifsc_cd TEXT, BankName TEXT, Cpsms TEXT, Mobilenumber TEXT, Rejectionresn TEXT,
    AadharNumber TEXT, SchemeName TEXT, SchemeCode TEXT, PanchayatCode TEXT, PanchayatName TEXT, UserId TEXT,
    DwnldedData TEXT, passbukname TEXT, Yeardate TEXT, Age TEXT, Entrydate TEXT, AadharImg BLOB, PasbukImg BLOB);
